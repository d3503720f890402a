/*
 * Shows sticker categories as pages of a ViewPager backed by a FragmentStatePagerAdapter. The
 * adapter is built lazily but is first read during construction, and it is handed the same pages
 * map and categories list this view owns. As a result, updateCategories changes the list the
 * adapter counts and reads, and getItem records each page it creates by position. scrollTo then
 * forwards to the page at currentPosition, which only moves through listeners added with
 * addPageChangeListener.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.sticker.view.api.CategoryViewProvider
import com.ss.android.ugc.aweme.sticker.view.api.StickerDependencies
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.CategoryPage
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListViewModel2
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.tools.utils.DisplayUtils

open class StickerCategoryPagerView(
    viewPager: ViewPager,
    listViewModel: StickerListViewModel2,
    stickerViewConfigure: StickerPanelState,
    fragmentManager: FragmentManager,
    requiredDependency: StickerDependencies.RequiredDependency,
    optionalDependency: StickerDependencies.OptionalDependency,
    categoryProvider: CategoryViewProvider<*, Fragment>
) : CategoryPagerView {

    /**
     * Set in onPageSelected of wrapped listeners; with no listener added it stays at its last
     * assigned value, 0 by default.
     */
    var currentPosition: Int = 0
    private val viewPager: ViewPager = viewPager
    private val listViewModel: StickerListViewModel2 = listViewModel
    /**
     * Filled by the adapter's getItem, keyed by pager position; a recreated page replaces the old
     * entry and nothing here removes entries.
     */
    private val pages = HashMap<Int, CategoryPage<Fragment>>()
    private val categories = mutableListOf<EffectCategoryModel>()
    private val adapterLazy = lazy {
        createAdapter(
            fragmentManager,
            requiredDependency,
            optionalDependency,
            categoryProvider
        )
    }

    /**
     * Must stay below the fields above: setupViewPager reads pagerAdapter, which needs
     * adapterLazy, pages and categories already initialized.
     */
    init {
        init(stickerViewConfigure)
    }

    private fun init(stickerViewConfigure: StickerPanelState) {
        setupViewPager(stickerViewConfigure)
    }

    protected open fun setupViewPager(stickerViewConfigure: StickerPanelState) {
        viewPager.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive.
        viewPager.offscreenPageLimit = 3
        val default = viewPager.layoutParams
        // A height of zero or less keeps the height from the layout.
        if (stickerViewConfigure.heightDp > 0) {
            default.height = DisplayUtils.dipToPx(viewPager.context, stickerViewConfigure.heightDp).toInt()
            viewPager.layoutParams = default
        }
    }

    override fun addPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) = listener.onPageScrolled(p0, p1, p2)

            override fun onPageScrollStateChanged(p0: Int) = listener.onPageScrollStateChanged(p0)

            // Stored before forwarding, so a listener that calls scrollTo from onPageSelected
            // reaches the newly selected page.
            override fun onPageSelected(p0: Int) {
                currentPosition = p0
                listener.onPageSelected(p0)
            }
        })
    }

    override fun scrollTo(position: Int, smooth: Boolean) {
        // Does nothing if no page has been created yet at the current position.
        pages[currentPosition]?.scrollTo(position, smooth)
    }

    override fun selectCategory(position: Int, smooth: Boolean) = viewPager.setCurrentItem(position, smooth)

    override fun updateCategories(list: List<EffectCategoryModel>) {
        // Detaches the adapter before the data changes, then reattaches it after the list is
        // replaced so the pager reads the new count.
        if (viewPager.adapter != null) viewPager.adapter = null
        // An empty Bundle makes FragmentStatePagerAdapter clear its saved fragment states, so
        // pages for the old categories are not restored onto the new ones.
        pagerAdapter.restoreState(Bundle(), pagerAdapter.javaClass.classLoader)
        categories.clear()
        categories.addAll(list)
        viewPager.adapter = pagerAdapter
        // After reattaching, jumps to the index held by the view model rather than keeping the old
        // page.
        viewPager.currentItem = listViewModel.selectedIndex
    }

    protected open fun createAdapter(
        fragmentManager: FragmentManager,
        requiredDependency: StickerDependencies.RequiredDependency,
        optionalDependency: StickerDependencies.OptionalDependency,
        categoryProvider: CategoryViewProvider<*, Fragment>
    ) = StickerCategoryPagerAdapter(
        fragmentManager,
        requiredDependency,
        optionalDependency,
        pages,
        categories,
        categoryProvider
    )

    private val pagerAdapter: PagerAdapter
        get() = adapterLazy.value

    class StickerCategoryPagerAdapter(
        fm: FragmentManager,
        private val requiredDependency: StickerDependencies.RequiredDependency,
        private val optionalDependency: StickerDependencies.OptionalDependency,
        private val currentPages: MutableMap<Int, CategoryPage<Fragment>>,
        private val categoryList: List<EffectCategoryModel>,
        private val categoryProvider: CategoryViewProvider<*, Fragment>
    ) : FragmentStatePagerAdapter(fm) {

        /**
         * One pool is passed to every page, so their lists can reuse each other's item views.
         */
        private val recycledViewPool = RecyclerView.RecycledViewPool()

        override fun getItemPosition(`object`: Any): Int {
            // Every existing page counts as changed, so resetting the adapter destroys and
            // rebuilds all pages.
            return POSITION_NONE
        }

        override fun getItem(position: Int): Fragment {
            // Position stays within categoryList because getCount returns its size.
            val category = categoryList[position]
            val categoryPage = categoryProvider.getCategoryController(category.key).createPage(
                position,
                requiredDependency,
                optionalDependency,
                recycledViewPool
            )
            // Records the page so scrollTo can reach it; a rebuilt page at the same position
            // overwrites the earlier entry.
            currentPages[position] = categoryPage
            return categoryPage.asView()
        }

        override fun getCount() = categoryList.size

    }
}
