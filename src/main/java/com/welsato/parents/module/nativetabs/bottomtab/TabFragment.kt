/*
 * Hosts the bottom tab bar. Creating the view first asks the view model to fetch tabs, registers
 * it with the shared tabs manager and starts the project service if the manager provides one. It
 * then inflates the tab view and fills it. The tab view is rebuilt from copies of the view model's
 * tabs, each marked with the selected tag, whenever either LiveData changes. Child clicks on a tab
 * select it through the view model.
 */
package com.welsato.parents.module.nativetabs.bottomtab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsato.android.h.parent.R
import com.welsato.parents.module.nativetabs.NativeTabsManager
import com.welsato.parents.module.nativetabs.tab.TabEntry
import com.welsato.parents.module.nativetabs.bottomtab.view.NormalTabAdapter
import com.welsato.parents.module.nativetabs.bottomtab.view.TabView
import com.welsato.parents.module.nativetabs.bottomtab.viewmodel.TabViewModel
import com.welsato.parents.module.nativetabs.service.hproject.api.HProjectService

class TabFragment : Fragment(), OnItemChildClickListener {

    val tabViewModel: TabViewModel by viewModels()

    @JvmField
    var tabView: TabView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Data setup runs before inflation, so the view model is registered and fetching before
        // initTabs reads its values.
        initData()
        tabView =
            inflater.inflate(R.layout.nativetab_normal_tabbar, container, false) as TabView
        initTabs()
        return tabView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        NativeTabsManager.getInstance().clear()
        super.onDestroy()
    }

    /**
     * getItemOrNull returns null for an out-of-range position, so such clicks are ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (adapter as NormalTabAdapter).getItemOrNull(position)?.let {
            tabViewModel.selectTab(it.getTabItem().tabTag(), true)
        }
    }

    private fun initTabs() {
        tabView?.setTabs(fetchAllDataList())
        tabView?.setOnItemClickListener(this)

        // Both observers ignore the emitted value and rebuild from the current values of both
        // LiveData, so each update reflects the latest tabs and selected tag.
        tabViewModel.observableTabs.observe(viewLifecycleOwner,
            Observer<List<TabEntry>> { tabs ->
                tabView?.updateTabs(fetchAllDataList())
            })

        tabViewModel.observableSelectedTag.observe(viewLifecycleOwner,
            Observer<String> { selectedTag ->
                tabView?.updateTabs(fetchAllDataList())
            })
    }

    private fun initData() {
        tabViewModel.fetchTabs(true, true)

        // 注册ViewModel
        NativeTabsManager.getInstance().register(tabViewModel)

        val service = NativeTabsManager.getInstance()
            .get(HProjectService::class.java) as HProjectService?
        service?.start()
    }

    private fun fetchAllDataList(): List<com.welsato.parents.module.nativetabs.bottomtab.model.TabEntry> {
        val list =
            ArrayList<com.welsato.parents.module.nativetabs.bottomtab.model.TabEntry>()
        // With no tabs loaded yet, an empty list is returned.
        val tabData = tabViewModel.observableTabs.value
        tabData?.forEach { tabEntry ->
            val duplicate = tabEntry.duplicate()
            list.add(
                duplicate.withSelectedTag(tabViewModel.observableSelectedTag.value!!)
            )
        }
        return list.toList()
    }
}
