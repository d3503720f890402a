/*
 * Serves a fixed list of fragments to a FragmentPagerAdapter and reads each page straight from
 * that list. Each override first offers the call to PatchProxy through the shared
 * changeQuickRedirect. It returns the proxy's result when the proxy reports the call supported,
 * and otherwise falls back to the list.
 */
package com.welsato.common.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class CommonPagerAdapter(fm: FragmentManager, fragmentList: List<Fragment>, behavior: Int = 0) : FragmentPagerAdapter(fm, behavior) {


    private val fragments = fragmentList
    private val adapterTag = "CommonPagerAdapter"

    companion object {
        /**
         * This is a static hook shared by every adapter instance and passed to PatchProxy on each
         * call.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun getItem(position: Int): Fragment {
        val result = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 2743)
        if (result.isSupported) {
            return result.result as Fragment
        }
        // The position is used as a list index unchanged, so a position outside 0 until size
        // throws IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2744)
        if (result.isSupported) {
            return result.result as Int
        }
        return if (fragments.isEmpty()) 0 else fragments.size
    }


}
