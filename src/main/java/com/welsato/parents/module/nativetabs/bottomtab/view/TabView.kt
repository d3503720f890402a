/*
 * A RecyclerView that lays out all tabs in one non-scrolling row, using a NormalTabAdapter it
 * creates itself. setTabs must run first: until then, setOnItemClickListener and updateTabs do
 * nothing, because the adapter is null. Each setTabs call builds a new adapter, so a click
 * listener must be set again afterwards. updateTabs diffs a new list into the existing adapter and
 * rebuilds the layout manager when the tab count changes.
 */
package com.welsato.parents.module.nativetabs.bottomtab.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsato.android.h.parent.R
import com.welsato.parents.module.nativetabs.bottomtab.model.TabEntry

/**
 * tab bar 对应的 RecyclerView
 */
class TabView : RecyclerView {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * This is null until setTabs runs, and it is replaced on each setTabs call.
     */
    private var tabAdapter: NormalTabAdapter? = null

    fun setTabs(tabList: List<TabEntry>) {
        if (PatchProxy.proxy(
                arrayOf(tabList),
                this,
                patchRedirect,
                false,
                31951
            ).isSupported
        ) {
            return
        }

        // Clearing the item animator removes the default change animations when entries are
        // rebound after a diff.
        itemAnimator = null
        tabAdapter = NormalTabAdapter(R.layout.nativetab_normal_item, tabList)
        // Only taps on the view with this id reach the child-click listener.
        tabAdapter?.addChildClickViewIds(R.id.ll_tabbar_item)
        tabAdapter?.setDiffCallback(object : DiffUtil.ItemCallback<TabEntry>() {
            // Both checks use equality, so a changed entry counts as a different item. It is
            // removed and inserted, and therefore rebound, while an equal entry is not rebound.
            override fun areItemsTheSame(oldItem: TabEntry, newItem: TabEntry): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf(oldItem, newItem),
                    this,
                    patchRedirect,
                    false,
                    31948
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: TabEntry, newItem: TabEntry): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf(oldItem, newItem),
                    this,
                    patchRedirect,
                    false,
                    31949
                )
                if (result.isSupported) {
                    return result.result as Boolean
                }
                return oldItem == newItem
            }

        })
        // The span count equals the number of tabs, and the orientation is vertical, so with five
        // tabs each tab takes one of five columns in a single row.
        val columnSize = tabAdapter!!.data.size
        val manager = object :
            StaggeredGridLayoutManager(columnSize, StaggeredGridLayoutManager.VERTICAL) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        adapter = tabAdapter
        layoutManager = manager
    }

    fun setOnItemClickListener(setOnItemChildClickListener: OnItemChildClickListener) {
        if (PatchProxy.proxy(
                arrayOf(setOnItemChildClickListener),
                this,
                patchRedirect,
                false,
                31954
            ).isSupported
        ) {
            return
        }
        // This attaches only to the current adapter; a later setTabs call drops it.
        tabAdapter?.setOnItemChildClickListener(setOnItemChildClickListener)
    }

    fun updateTabs(tabList: List<TabEntry>) {
        if (PatchProxy.proxy(
                arrayOf(tabList),
                this,
                patchRedirect,
                false,
                31952
            ).isSupported
        ) {
            return
        }

        tabAdapter?.let {
            // Example: going from four tabs to five builds a new manager with five spans, so the
            // row still holds every tab. The scroll locks are kept as well.
            if (tabList.size != it.data.size) {
                val manager = object :
                    StaggeredGridLayoutManager(tabList.size, StaggeredGridLayoutManager.VERTICAL) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                layoutManager = manager
            }
            // The list is copied before diffing, so the caller may reuse its own list.
            it.setDiffNewData(tabList.toMutableList())
        }
    }
}
