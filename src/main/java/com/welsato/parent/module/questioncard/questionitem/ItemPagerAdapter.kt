package com.welsato.parent.module.questioncard.questionitem

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/** The card pages of a sheet, titled by their number; the current one is remembered for the tabs. */
class ItemPagerAdapter(fm: FragmentManager, private val items: List<QuestionItemFragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var currentIndex = 0
        private set

    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    override fun getItem(position: Int): QuestionItemFragment = items[position]

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence = (position + 1).toString()

    // The page list is rebuilt in place, so every page is looked up again.
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE
}
