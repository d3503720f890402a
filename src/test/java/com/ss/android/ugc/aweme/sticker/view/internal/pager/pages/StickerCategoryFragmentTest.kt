/*
 * Tests the sticker panel's category list and pager pages against one Host object that fills every
 * repository, data manager, click, tag and dependency role. The category view model turns the
 * host's panel data into category names and reports one load duration. The pager view then builds
 * one fragment page per category through a provider that records each page by position. The first
 * page's list is laid out to read its sticker names, and the second page must show the empty
 * state. A click on a sticker row must post one selection event on the default EventBus, tag and
 * dispatch that sticker, and leave the row selected.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.mvp.model.LiveDataWrapper
import com.ss.android.ugc.aweme.sticker.dispatcher.ClickController
import com.ss.android.ugc.aweme.sticker.dispatcher.request.DispatchRequest
import com.ss.android.ugc.aweme.sticker.monitor.StickerMonitor
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.sticker.presenter.StickerDataManager
import com.ss.android.ugc.aweme.sticker.presenter.StickerHandler
import com.ss.android.ugc.aweme.sticker.presenter.StickerSelectionEvent
import com.ss.android.ugc.aweme.sticker.presenter.StickerStateImpl
import com.ss.android.ugc.aweme.sticker.repository.api.DownloadChecker
import com.ss.android.ugc.aweme.sticker.repository.api.StickerPanelRepository
import com.ss.android.ugc.aweme.sticker.repository.internals.StickerDataRepository
import com.ss.android.ugc.aweme.sticker.view.api.CategoryViewProvider
import com.ss.android.ugc.aweme.sticker.view.api.StickerDependencies
import com.ss.android.ugc.aweme.sticker.view.internal.pager.StickerCategoryPagerView
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTagHandler
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerCategoryListViewModel
import com.ss.android.ugc.effectmanager.effect.listener.IUpdateTagListener
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.tools.view.widget.state.CommonUiState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The host's side of the panel: one panel with two categories, the first holding three stickers. */
private class Host : StickerDataManager, StickerDataRepository, StickerPanelRepository, DownloadChecker,
    ClickController, StickerTagHandler, StickerDependencies.RequiredDependency, StickerDependencies.OptionalDependency {
    /**
     * Selection state shared by the data-manager getters and by dispatch, so a dispatched sticker
     * becomes the selected one.
     */
    val state = StickerStateImpl()
    /**
     * Three stickers with ids 1, 2 and 3; the hot category returns them, and any other key returns
     * none.
     */
    val stickers = listOf(Effect("1", "r1", "Cat"), Effect("2", "r2", "Dog"), Effect("3", "r3", "Hat"))
    val dispatched = ArrayList<DispatchRequest>()
    val tagged = ArrayList<String>()
    /**
     * The panel data is already in SUCCESS with two categories, hot and new, so an active observer
     * receives it with no loading state in between.
     */
    private val panel = MutableLiveData(LiveDataWrapper(LiveDataWrapper.STATUS.SUCCESS,
        PanelInfoModel(listOf(EffectCategoryModel("hot", "热门"), EffectCategoryModel("new", "最新"))), null))

    /**
     * Returns a new handler object with only default members on each call.
     */
    override fun getStickerHandler(): StickerHandler = object : StickerHandler {}
    override fun isEnabled() = true
    /**
     * The host is its own repository, panel repository, download checker and controller, so every
     * call lands on this one object.
     */
    override fun getRepository(): StickerDataRepository = this
    override fun getPosition() = 0
    override fun getCurrentEffect() = state.currentEffect
    override fun getSelectedEffect() = state.selectedEffect.value
    override fun getStickerState() = state

    override val panelRepository: StickerPanelRepository get() = this
    override val downloadChecker: DownloadChecker get() = this
    override fun release() {}
    override fun panelInfoData(): LiveData<LiveDataWrapper<PanelInfoModel>> = panel
    /**
     * Each fetch returns a new LiveData already holding its result: hot yields the three stickers,
     * and every other key an empty list.
     */
    override fun fetchCategory(categoryKey: String, useCache: Boolean): LiveData<LiveDataWrapper<CategoryEffectModel>> =
        MutableLiveData(LiveDataWrapper(LiveDataWrapper.STATUS.SUCCESS,
            CategoryEffectModel(if (categoryKey == "hot") stickers else emptyList()), null))
    /**
     * No sticker ever counts as downloaded or downloading.
     */
    override fun isDownloaded(effect: Effect) = false
    override fun isDownloading(effect: Effect) = false

    /** Applying a sticker selects it. */
    override fun dispatch(request: DispatchRequest) {
        // The request is recorded first, then its effect becomes the selected one in the shared
        // state.
        dispatched.add(request)
        state.select(request.effect)
    }

    override fun updateTag(effect: Effect, listener: IUpdateTagListener) {
        // Records only the effect id; the listener is never called back.
        tagged.add(effect.effectId)
    }

    override fun stickerDataManager(): StickerDataManager = this
    override fun clickController(): ClickController = this
    override fun tagHandler(): StickerTagHandler = this
    override fun uiConfig() = StickerDependencies.UiConfig()
}

@RunWith(RobolectricTestRunner::class)
class StickerCategoryFragmentTest {
    /**
     * Filled by onSelection only while this test instance is registered on the default EventBus.
     */
    private val selections = ArrayList<StickerSelectionEvent>()

    @Subscribe
    fun onSelection(event: StickerSelectionEvent) {
        selections.add(event)
    }

    private fun rowTexts(list: RecyclerView): List<String> {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView create and bind
        // its rows before the children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Children that are not TextViews, or whose text is null, are skipped.
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() }
    }

    /** The panel lists the host's categories, the first page its stickers; a tap selects one and reports it. */
    @Test
    fun listsCategoriesAndStickersAndReportsTheChosenOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Host()
        val durations = ArrayList<Long>()
        val categories = StickerCategoryListViewModel(activity, host, object : StickerMonitor {
            override fun reportLoadDuration(duration: Long) {
                durations.add(duration)
            }
        })
        val names = ArrayList<String>()
        // The names of each posted list are appended, so names holds every list posted, in order.
        categories.categoriesLiveData.observe(activity) { list -> list.mapTo(names) { it.name } }
        categories.observeCategories()
        // The asserts right after observeCategories require the names to be there already, with no
        // looper idle in between.
        assertEquals(listOf("热门", "最新"), names)
        // The first category starts selected, and this single load reports one duration.
        assertEquals(0, categories.selectedIndex)
        assertEquals(1, durations.size)

        // The panel's pager makes one page a category through the host's provider.
        val pages = HashMap<Int, StickerCategoryFragment>()
        val provider = object : CategoryViewProvider<Any, Fragment> {
            override fun getCategoryController(categoryKey: String?) = object : CategoryViewProvider.CategoryController<Fragment> {
                override fun createPage(
                    position: Int,
                    requiredDependency: StickerDependencies.RequiredDependency,
                    optionalDependency: StickerDependencies.OptionalDependency,
                    recycledViewPool: RecyclerView.RecycledViewPool
                ): CategoryPage<Fragment> {
                    // newInstance receives the position, both dependency roles and the shared view
                    // pool from the pager; the fragment is kept by position so the test can reach
                    // its view later.
                    val fragment = StickerCategoryFragment.newInstance(position, requiredDependency, optionalDependency, recycledViewPool)
                    pages[position] = fragment
                    return object : CategoryPage<Fragment> {
                        /**
                         * scrollTo does nothing, because the test only needs the fragment.
                         */
                        override fun scrollTo(position: Int, smooth: Boolean) {}
                        override fun asView(): Fragment = fragment
                    }
                }
            }
        }
        // A generated id gives the fragment manager a container id to place page fragments in this
        // pager.
        val viewPager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(viewPager)
        // The host is passed twice, in its required and its optional dependency roles.
        val pagerView = StickerCategoryPagerView(viewPager, categories, StickerPanelState(), activity.supportFragmentManager, host, host, provider)
        // categoriesLiveData must already hold a value here, or the !! throws.
        pagerView.updateCategories(categories.categoriesLiveData.value!!)
        // Idling the main looper lets pending fragment transactions run, so both pages have views.
        shadowOf(Looper.getMainLooper()).idle()
        // Two categories give two pages.
        assertEquals(2, viewPager.adapter!!.count)
        val fragment = pages.getValue(0)
        // The page root is expected to hold the list at child 0 and, as read below, a status view
        // at child 1.
        val list = (fragment.requireView() as ViewGroup).getChildAt(0) as RecyclerView
        assertEquals(listOf("Cat", "Dog", "Hat"), rowTexts(list))
        // The second category has no stickers: its page shows the empty state.
        val status = (pages.getValue(1).requireView() as ViewGroup).getChildAt(1) as AbstractStickerFragment.StatusView
        // The second category's empty sticker list leaves its status view in EMPTY.
        assertEquals(CommonUiState.EMPTY, status.state)

        // This instance is registered only around the click, and unregistering in finally runs
        // even if the click or the idle throws.
        EventBus.getDefault().register(this)
        try {
            list.getChildAt(2).performClick()
            // Idling delivers anything the click posted to the main looper before the results are
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // The click on child 2 must report stickers[1], in category 0 at position 1, with both
        // flags false, as the only event.
        assertEquals(listOf(StickerSelectionEvent(host.stickers[1], 0, 1, false, false)), selections)
        // Only the chosen sticker is tagged, once.
        assertEquals(listOf("2"), host.tagged)
        assertEquals("2", host.dispatched.single().effect.effectId)
        // Exactly one request is dispatched, carrying sticker 2 at position 1.
        assertEquals(1, host.dispatched.single().position)
        // Another measure and layout pass runs before the row's selected flag is read; the
        // returned texts are not used.
        rowTexts(list)
        // The clicked row, child 2, must now be marked selected.
        assertTrue((list.getChildAt(2)).isSelected)
    }
}
