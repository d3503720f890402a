/*
 * Supplies a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, so pages
 * that scroll away can have their state saved and their views released. Each position maps
 * straight to the same index in the list, and by default only the current page is resumed.
 */
package com.welsato.parent.module.chinesewords.practice

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentListPagerAdapter(fm: androidx.fragment.app.FragmentManager,
                               fragmentList: List<Fragment>, behavior: Int =  FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) : FragmentStatePagerAdapter(fm, behavior) {

    private val adapterName = "CommonPagerAdapter"

    private val fragments: List<Fragment> = fragmentList


    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return if (fragments.isNotEmpty()) fragments.size else 0
    }

}
