/*
 * Serves a fixed list of fragments to a ViewPager, where each position indexes straight into the
 * list. Page ids come from the fragment instances, and every page reports POSITION_NONE, so each
 * notifyDataSetChanged makes the pager rebuild its pages.
 */
package com.welsato.parent.module.dictationtool.dictation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DictationPagerAdapter(fm: FragmentManager, fragmentList: List<Fragment>) : FragmentPagerAdapter(fm) {

    companion object {

        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    private val fragments: List<Fragment> = fragmentList

    override fun getItem(position: Int): Fragment {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(position), this,
            redirect, false, 16031
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Fragment
        }
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments[position]
    }

    override fun getCount(): Int {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(), this,
            redirect, false, 16033
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Int
        }
        return if (fragments.isNotEmpty()) fragments.size else 0
    }

    override fun getItemId(position: Int): Long {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(position), this,
            redirect, false, 16032
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Long
        }
        // FragmentPagerAdapter uses this id to find a fragment it has already added, so basing it
        // on hashCode ties each page to its fragment instance rather than to its position.
        return fragments[position].hashCode().toLong()
    }

    override fun getItemPosition(`object`: Any): Int {
        val redirectTarget = PatchProxy.proxy(
            arrayOf(`object`), this,
            redirect, false, 16034
        )
        if (redirectTarget.isSupported) {
            return redirectTarget.result as Int
        }

        return POSITION_NONE
    }
}
