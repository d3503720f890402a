/*
 * Holds the bottom tabs, their tags and the selected tag, and publishes each through LiveData for
 * the UI. Tabs come from local storage at construction and can be reloaded from local or remote
 * sources; every reload runs on the main thread, rebuilds the tag list and then republishes the
 * tabs. Selecting a tab notifies the listener with a switch source, logs a click event when the
 * user tapped it, and finally publishes the new tag.
 */
package com.welsato.parents.module.nativetabs.bottomtab.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welsato.common.track.Event
import com.welsato.parents.module.nativetabs.NativeTabsHelper
import com.welsato.parents.module.nativetabs.tab.NormalTabItem
import com.welsato.parents.module.nativetabs.tab.TabEntry
import com.welsato.parents.module.nativetabs.bottomtab.model.TabListModel
import com.welsato.parents.module.nativetabs.util.MainThreadRunner
import com.welsato.parents.module.nativetabs.service.api.listener.SwitchSource
import com.welsato.parents.module.nativetabs.service.api.listener.TabSelectListener

class TabViewModel : ViewModel() {
    private var listener: TabSelectListener? = null
    private val tabModel = TabListModel()
    private var tabs: List<TabEntry> = tabModel.loadLocalTabs()
    /**
     * One mutable list that is cleared and refilled on each update, so the same instance is what
     * tagsLiveData holds.
     */
    private var tabTags = tabs.map { it.tabTag() }.toMutableList()
    /**
     * Starts as "home" even if no loaded tab has that tag, in which case findSelectedTab returns
     * null.
     */
    private var selectedTag = "home"

    private val tabsLiveData = MutableLiveData(tabs)
    private val tagsLiveData = MutableLiveData<List<String>>(tabTags)
    private val selectedTagLiveData = MutableLiveData(selectedTag)

    val observableTabs: LiveData<List<TabEntry>> = tabsLiveData
    val observableTags: LiveData<List<String>> = tagsLiveData
    val observableSelectedTag: LiveData<String> = selectedTagLiveData

    fun fetchTabs(local: Boolean, remote: Boolean) {
        if (local) { // 本地数据立即生效
            updateTabData(tabModel.loadLocalTabs())
        }
        if (remote) {
            // updateTabData moves the work onto the main thread, so the callback can run on any
            // thread.
            tabModel.fetchRemoteTabs { updateTabData(it) }
        }
    }

    private fun updateTabData(tabs: List<TabEntry>) {
        MainThreadRunner.runOnMainThread {
            this.tabs = tabs
            tabTags.clear()
            this.tabs.forEach { tabTags.add(it.tabTag()) }
            // Reassigns the same list instance that was mutated in place, so observers get the
            // already-changed list.
            tagsLiveData.value = tabTags
            postTabs()
        }
    }

    private fun postTabs() {
        tabsLiveData.value = tabs
    }

    private fun postSelectedTag() {
        selectedTagLiveData.value = selectedTag
    }

    fun setListener(tabSelectListener: TabSelectListener) {
        listener = tabSelectListener
    }

    fun clearListener() {
        listener = null
    }

    fun findTab(tabTag: String): TabEntry? {
        return tabs.firstOrNull { it.tabTag() == tabTag }
    }

    fun findSelectedTab(): TabEntry? {
        return tabs.firstOrNull { it.tabTag() == selectedTag }
    }

    fun getSelectedTag() = selectedTag

    /**
     * The tab is changed in place and the unchanged list is republished; an unknown tag does
     * nothing.
     */
    fun modifyTab(tabTag: String, modify: ((tab: TabEntry) -> Unit)) {
        MainThreadRunner.runOnMainThread {
            tabs.firstOrNull { it.tabTag() == tabTag }?.let {
                modify(it)
                postTabs()
            }
        }
    }

    fun selectTab(tabTag: String, byClick: Boolean) {
        MainThreadRunner.runOnMainThread {
            // A tag with no matching tab is dropped without calling the listener.
            findTab(tabTag) ?: return@runOnMainThread
            val selectedTab = findSelectedTab()
            // With "home" selected, selecting "home" again reports a reselect and does not
            // republish the selected tag.
            if (selectedTab?.tabTag() != tabTag) {
                selectedTag = tabTag
                // The listener hears the switch before the click is logged and before observers
                // see the new tag.
                listener?.onTabSwitch(selectedTag, if (byClick) SwitchSource.click() else SwitchSource.programmatic())

                val selectTabItem = tabs.firstOrNull { it.tabTag() == tabTag }
                selectTabItem?.let {
                    if (byClick) {
                        onTabClick(it)
                    }
                    onTabChanged(it)
                }
                postSelectedTag()
            } else {
                listener?.onTabSwitch(tabTag, SwitchSource.reselect())
            }
        }
    }

    open fun onTabClick(tabItem: TabEntry) {
        // Only normal tabs are logged, with their red-point state sent as a string.
        if (tabItem is NormalTabItem) {
            Event.create("bottom_tab_click").apply {
                params.put("tab_name", NativeTabsHelper.trackNameOf(tabItem.tabTag()))
                params.put("is_red_point_on", tabItem.isRedPointOn().toString())
            }.log()
        }
    }

    // 切换tab后回调，默认不做处理
    open fun onTabChanged(tabItem: TabEntry) {

    }

    companion object
}
