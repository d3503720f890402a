/*
 * Declares the category pager's calls: listen to page changes, scroll, select a category and
 * replace the category list.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager

import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

/** The sticker panel's pages, one a category. */
interface CategoryPagerView {
    fun addPageChangeListener(listener: ViewPager.OnPageChangeListener)

    fun scrollTo(position: Int, smooth: Boolean)

    fun selectCategory(position: Int, smooth: Boolean)

    fun updateCategories(list: List<EffectCategoryModel>)
}
