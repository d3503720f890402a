/*
 * Supplies ViewPager2 with one fragment per string in tabs, so the pager shows whatever list
 * updateFragments last copied in on the main thread. Each page's stable item id is its tab's index
 * in legalTags, not its pager position, and containsItem accepts any id that falls inside that
 * list. This lets FragmentStateAdapter keep or restore a tab's fragment when tabs are reordered.
 * createFragment rejects tabs outside legalTags and builds the rest through HomeFragmentFactory.
 * Every method first calls PatchProxy.proxy and, when the result isSupported, returns that result
 * instead of running its own body.
 */
package com.welsato.parent.module.newhome.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.newhome.contentFragment.HomeFragmentFactory
import com.welsato.parents.module.nativetabs.util.MainThreadRunner

/**
 * Pages the home tabs; only tabs listed in [legalTags] can be shown
 */
class HFragmentStateAdapter(private val activity: FragmentActivity, fm: FragmentManager) :
    FragmentStateAdapter(fm, activity.lifecycle) {
    /**
     * Shared by every PatchProxy.proxy call in this class.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    //all tabActions
    private val legalTags = mutableListOf("home", "coach", "parents_community", "store", "mine")

    //cur tabActions
    val tabs = mutableListOf<String>()

    /**
     * The caller's list is read when the posted block runs, not when this method is called, so
     * later changes to it before then are picked up.
     */
    fun updateFragments(tabs: List<String>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(tabs), this, changeQuickRedirect, false, 24543
            ).isSupported
        ) {
            return
        }
        MainThreadRunner.runOnMainThread {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24541).isSupported) {
                return@runOnMainThread
            }
            // Clearing first means duplicates are kept: passing [home, home] yields two pages that
            // share item id 0.
            this.tabs.clear()
            for (tab in tabs) {
                this.tabs.add(tab)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Returns the first index of tab, or null when it is absent; with tabs [home, store], store
     * gives 1 and mine gives null.
     */
    fun findTabPosition(tab: String): Int? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(tab), this, changeQuickRedirect, false, 24545
        )
        if (result.isSupported) {
            return result.result as Int?
        }
        return if (tabs.contains(tab)) {
            tabs.indexOf(tab)
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(), this, changeQuickRedirect, false, 24546
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(position), this, changeQuickRedirect, false, 24547
        )
        if (result.isSupported) {
            return result.result as Fragment
        }
        if (position > tabs.size) throw ArrayIndexOutOfBoundsException("position index out of range")

        // A tab outside legalTags throws instead of reaching HomeFragmentFactory, and a null from
        // the factory also throws, so this method never returns null.
        if (!legalTags.contains(tabs[position])) throw IllegalArgumentException("tag is not legal")

        return HomeFragmentFactory.createFragment(activity, tabs[position])
            ?: throw NullPointerException("fragment no instance")
    }

    /**
     * With tabs [store, home], position 0 gets id 3 and position 1 gets id 0; a tab outside
     * legalTags gets -1.
     */
    override fun getItemId(position: Int): Long {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(position), this, changeQuickRedirect, false, 24542
        )
        if (result.isSupported) {
            return result.result as Long
        }
        //id为 indexInLegalTags
        return legalTags.indexOf(tabs[position]).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(itemId), this, changeQuickRedirect, false, 24544
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // -1 marks a tab missing from legalTags, and with five legal tags only ids 0 to 4 pass;
        // the check looks at legalTags, not at the current tabs.
        return itemId != -1L && itemId.toInt() < legalTags.size
    }

}
