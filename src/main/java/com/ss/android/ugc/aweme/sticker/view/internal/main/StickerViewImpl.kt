/*
 * Builds the sticker panel's tab list view by finding the tab strip and the pager inside the given
 * content layout and handing both to a presenter. The pager view and the presenter receive the
 * same category view provider, so tabs and pages are produced from one source.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.main

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import com.ss.android.ugc.aweme.shortvideo.sticker.widget.tablayout.TabLayout
import com.ss.android.ugc.aweme.sticker.view.api.CategoryViewProvider
import com.ss.android.ugc.aweme.sticker.view.api.StickerTabListView
import com.ss.android.ugc.aweme.sticker.view.internal.pager.StickerCategoryPagerView
import com.ss.android.ugc.tools.view.style.StyleTabItemView

open class StickerViewImpl(
    categoryViewProvider: CategoryViewProvider<StyleTabItemView, Fragment>?
) : AbstractStickerView() {

    /**
     * Uses the given provider, or the default one when none is passed.
     */
    protected val categoryViewProvider: CategoryViewProvider<StyleTabItemView, Fragment> by lazy {
        // Lazy, so the provider is chosen once on first read and the same instance goes to both
        // the pager view and the presenter below.
        categoryViewProvider ?: DefaultCategoryViewProvider()
    }

    override fun createTabListView(content: ViewGroup): StickerTabListView {
        // The pager view is built first, as an argument, and shares the list view model and panel
        // state with the presenter that drives it.
        return StickerViewPresenter(
            content.findViewById<TabLayout>(R.id.tab_sticker_name),
            activity,
            lifecycleOwner,
            panel,
            StickerCategoryPagerView(
                content.findViewById<ViewPager>(R.id.viewpager_sticker),
                listViewModel,
                panel,
                fragmentManager,
                host,
                services,
                categoryViewProvider),
            host,
            listViewModel,
            categoryViewProvider)
    }
}
