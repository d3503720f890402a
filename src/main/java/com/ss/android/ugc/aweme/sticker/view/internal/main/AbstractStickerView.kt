/*
 * Wires the sticker panel's child widgets inside the content ViewGroup (tabs, outside-touch area,
 * clear button, camera icon, optional search) and turns user input into ViewAction events that
 * callers read through getViewActionObservable. initViews builds everything once, and
 * setCategories, selectTab and scrollTo each call it first, so any of them can trigger setup.
 * content, stickerView, transitionView and stickerBarViewController are lateinit and must be
 * assigned before initViews runs, because setup and search wiring read them. Rx subscriptions go
 * into one CompositeDisposable that destroy clears on ON_DESTROY. Subclasses supply the tab list
 * through createTabListView and may override the other factory methods.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.main

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.welsato.android.h.parent.R
import com.ss.android.ugc.aweme.sticker.extension.clearStickerRequest
import com.ss.android.ugc.aweme.sticker.panel.ReverseCameraConfigure
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.sticker.repository.api.EffectListCallback
import com.ss.android.ugc.aweme.sticker.repository.categories
import com.ss.android.ugc.aweme.sticker.repository.valueOfCategory
import com.ss.android.ugc.aweme.sticker.view.api.StickerDependencies
import com.ss.android.ugc.aweme.sticker.view.api.StickerTabListView
import com.ss.android.ugc.aweme.sticker.view.api.StickerViewApi
import com.ss.android.ugc.aweme.sticker.view.api.StickerViewState
import com.ss.android.ugc.aweme.sticker.view.api.ViewAction
import com.ss.android.ugc.aweme.sticker.view.internal.ClearStickerView
import com.ss.android.ugc.aweme.sticker.view.internal.StickerBarViewController
import com.ss.android.ugc.aweme.sticker.view.internal.StickerCameraIconView
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTouchOutsideView
import com.ss.android.ugc.aweme.sticker.view.internal.StickerTransitionView
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchEvent
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchViewController
import com.ss.android.ugc.aweme.sticker.view.internal.search.StickerSearchView
import com.ss.android.ugc.aweme.sticker.view.internal.search.StickerSearchViewImpl
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerCategoryListViewModel
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerListViewModel2
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class AbstractStickerView(
        protected val activity: FragmentActivity,
        protected val fragmentManager: FragmentManager,
        protected val lifecycleOwner: LifecycleOwner,
        protected val host: StickerDependencies.RequiredDependency,
        protected val services: StickerDependencies.OptionalDependency,
        protected val panel: StickerPanelState,
        viewModel: StickerListViewModel2? = null
) : StickerViewApi, LifecycleObserver {
    /**
     * Built on first access: uses the injected view model, or else builds a
     * StickerCategoryListViewModel from the host's data manager and category config.
     */
    protected val listViewModel: StickerListViewModel2 by lazy {
        viewModel ?: StickerCategoryListViewModel(lifecycleOwner, host.stickerDataManager(),
                host.categoryConfig())
    }

    lateinit var content: ViewGroup
    /**
     * Ensures ContentAttached is emitted at most once.
     */
    private var contentAttached = false
    lateinit var stickerView: View

    lateinit var transitionView: StickerTransitionView
    /**
     * Stays null when the panel has search disabled.
     */
    private var searchView: StickerSearchView? = null
    lateinit var cameraIconView: StickerCameraIconView
    protected lateinit var tabListView: StickerTabListView
    lateinit var stickerBarViewController: StickerBarViewController

    private val disposables = CompositeDisposable()
    /**
     * A PublishSubject does not replay, so actions emitted before anyone subscribes are lost. That
     * includes the ContentAttached sent during initViews.
     */
    private val viewActionSubject: PublishSubject<ViewAction> = PublishSubject.create()
    /**
     * Fed by ShowHideObserver with every enter or exit of search and exposed read-only through
     * getSearchingModeObservable.
     */
    val searchingModeSubject: Subject<Boolean> = PublishSubject.create()

    private var transitionShown = false
    /**
     * Reference point for the dismiss duration reported in onOutsideTouched.
     */
    private var showStartTimeMillis = 0L

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    internal fun destroy() {
        // clear, unlike dispose, disposes current subscriptions but leaves the composite usable
        // for later adds.
        disposables.clear()
    }

    fun initViews() {
        // tabListView is the first field set by initTabs, so any later call returns here and setup
        // runs only once.
        if (::tabListView.isInitialized) return
        initTabs()
        initOutsideTouch()
        initClearButton()
        initCameraIcon()
        // Search wiring comes after the other widgets and reads transitionView through
        // getViewStateObservable, so transitionView must already be set.
        initSearch()
        emitContentAttached()
        observeSearchingMode()
    }

    private fun observeSearchingMode() {
        listViewModel.searchingMode().observe(lifecycleOwner, Observer {
            // Null values are ignored.
            if (it != null) onSearchingModeChanged(it)
        })
    }

    private fun initOutsideTouch() {
        createTouchOutsideView(content)
                .setOnTouchOutsideListener {
                    onOutsideTouched()
                }
    }

    fun onOutsideTouched() {
        // OutsideTouched is emitted on every touch, even when no transition is showing.
        viewActionSubject.onNext(ViewAction.OutsideTouched)
        if (isTransitionActive()) {
            updateTransition()
            // A null searching-mode value counts as not searching. A dismiss is reported, with its
            // elapsed time and the code 2, only outside search mode.
            if (listViewModel.searchingMode().value != true) {
                host.reporter().reportDismiss(System.currentTimeMillis() - showStartTimeMillis, 2)
            }
        }
    }

    private fun initClearButton() {
        createClearView(content)
                .setOnClearClickListener(View.OnClickListener {
                    onClearClicked()
                })
    }

    private fun initSearch() {
        // With search disabled, searchView stays null and no search subscriptions are made.
        if (!panel.isSearchEnabled()) return

        val searchView = createSearchView(content)
        val searchViewController = searchView.createController(activity, content, host, services)

        // Each of the three subscriptions is added to disposables so destroy releases it.
        searchViewController.observeShowHide()
                .subscribe(ShowHideObserver(searchView, this))
                .let { disposables.add(it) }

        searchViewController.observeSearchEvent()
                .subscribe(SearchEventObserver(searchView, this))
                .let { disposables.add(it) }

        // Lets the search controller react to the panel's view state. ViewStateObserver only acts
        // on PRE_HIDE.
        getViewStateObservable().subscribe(ViewStateObserver(searchViewController))
                .let { disposables.add(it) }

        this.searchView = searchView
    }

    // Puts the effect at the head of the second category, unless it is already there, and switches to that tab.
    fun showEffectOnTop(effect: Effect) {
        val panelRepository = host.stickerDataManager().repository()
        val categoryList = panelRepository.categoryState().categories()
        // Index 1 is the target category, so at least two categories are needed. With fewer,
        // nothing happens.
        if (categoryList.size < 2) return
        val allCategoryKey = categoryList[1].key
        allCategoryKey ?: return
        val allCategoryEffects = panelRepository.categoryState()
                .valueOfCategory(allCategoryKey, false)?.effects
        // TextUtils.equals treats two null ids as equal. If the category's first effect already
        // has this effect's id, nothing is fetched and the tab is not switched.
        if (allCategoryEffects?.isNotEmpty() == true
                && TextUtils.equals(effect.effectId, allCategoryEffects[0].effectId)) {
            return
        }

        // The fetch callback inserts the effect at index 0 of the loaded list. The tab switch and
        // scroll below run right away, without waiting for the fetch.
        panelRepository.effectsFetcher().category(allCategoryKey)
                .listCallback(PrependEffectCallback(effect))
                .fetch()
        tabListView.selectTab(1, true)
        tabListView.scrollTo(0)
    }

    private fun initCameraIcon() {
        // With no configure, cameraIconView is left uninitialized, and reading it would throw
        // UninitializedPropertyAccessException.
        val reverseCameraConfigure = panel.reverseCameraConfigure() ?: return
        cameraIconView = createCameraIconView(content, reverseCameraConfigure)
    }

    private fun initTabs() {
        tabListView = createTabListView(content)
                .apply {
                    // Errors go to Functions.ERROR_CONSUMER instead of crashing the subscriber.
                    // Both subscriptions are tracked through addDisposable.
                    observeTabChanged().subscribe(
                            { onTabChanged(it) },
                            Functions.ERROR_CONSUMER
                    ).let { addDisposable(it) }
                    observeTabClick().subscribe(
                            { onTabClicked(it) },
                            Functions.ERROR_CONSUMER
                    ).let { addDisposable(it) }
                }
    }

    open fun updateTransition() {
        // Chooses between an animated dismiss and an immediate dismiss based on transitionShown.
        if (transitionShown) {
            transitionView.dismissWithAnimation()
        } else {
            transitionView.dismiss()
        }
    }

    fun onTabClicked(pair: Pair<EffectCategoryModel, Int>) {
        // Unpacks the tab's category model and position into a TabClicked action.
        viewActionSubject.onNext(ViewAction.TabClicked(pair.first, pair.second))
    }

    fun onTabChanged(pair: Pair<EffectCategoryModel, Int>) {
        viewActionSubject.onNext(ViewAction.TabChanged(pair.first, pair.second))
    }

    private fun emitContentAttached() {
        if (contentAttached) {
            return
        }
        contentAttached = true
        viewActionSubject.onNext(ViewAction.ContentAttached(content))
    }

    fun onSearchingModeChanged(isSearching: Boolean) {
        // Only entering search produces an action. Leaving it emits nothing here.
        if (isSearching) {
            viewActionSubject.onNext(ViewAction.SearchingModeOn)
        }
    }

    fun onClearClicked() {
        // Order: report "none" as the current sticker, clear the selection, dispatch the clear
        // request, then notify observers.
        host.reporter().reportCurrentSticker("none")
        host.stickerDataManager().selection().select(null)
        host.requestDispatcher().dispatch(clearStickerRequest())
        viewActionSubject.onNext(ViewAction.ClearClicked)
    }

    /**
     * hide stops subscribers from casting back to the Subject and pushing values into it.
     */
    override fun getSearchingModeObservable(): Observable<Boolean> = searchingModeSubject.hide()

    override fun getViewStateObservable(): Observable<StickerViewState> {
        return transitionView.observeViewState()
    }

    override fun getViewActionObservable(): Observable<ViewAction> {
        return viewActionSubject.hide()
    }

    override fun setCategories(categories: List<EffectCategoryModel>) {
        // Setup is triggered here, so categories can be set before initViews is called explicitly.
        initViews()
        tabListView.setCategories(categories)
    }

    override fun selectTab(index: Int, switchPage: Boolean) {
        initViews()
        tabListView.selectTab(index, switchPage)
    }

    override fun scrollTo(index: Int, smoothScroll: Boolean) {
        initViews()
        tabListView.scrollTo(index, smoothScroll)
    }

    /**
     * Returns the same disposable so callers can keep a handle after registering it.
     */
    protected fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    protected open fun createTouchOutsideView(content: ViewGroup): StickerTouchOutsideView {
        // Each default factory looks up a fixed view id inside content. Overrides may supply a
        // different layout.
        return TouchOutsideViewImpl(content.findViewById(R.id.sticker_touch_outside))
    }

    protected open fun createClearView(content: ViewGroup): ClearStickerView {
        return ClearStickerViewImpl(content.findViewById(R.id.img_clear_sticker))
    }

    protected open fun createSearchView(content: ViewGroup): StickerSearchView {
        // The search view also takes stickerView, so stickerView must be set before initViews when
        // search is enabled.
        return StickerSearchViewImpl(content.findViewById(R.id.layout_sticker_search), stickerView)
    }

    protected open fun createCameraIconView(content: ViewGroup, reverseCameraConfigure: ReverseCameraConfigure): StickerCameraIconView {
        return CameraIconViewImpl(content.findViewById(R.id.layout_camera_icon),
                reverseCameraConfigure)
    }

    protected abstract fun createTabListView(content: ViewGroup): StickerTabListView

    open fun isTransitionActive(): Boolean =
            transitionView.isShowing()

    /**
     * Changes the loaded list in place by putting the effect first. It does not remove another
     * copy of the same effect further down.
     */
    protected class PrependEffectCallback(private val effect: Effect) :
            EffectListCallback {

        override fun onListLoaded(list: MutableList<Effect>) {
            list.add(0, effect)
        }
    }

    companion object {

        /**
         * Each payload is cast to Pair<Boolean, Boolean>, where first means searching and second
         * means smooth hide. For example, (true, x) puts the bar into search mode and enters
         * search. (false, true) exits search and resets the bar. (false, false) exits search but
         * leaves the bar mode unchanged. searchingModeSubject receives first in every case.
         */
        private class ShowHideObserver(val search: StickerSearchView, val view: AbstractStickerView) : Consumer<Any> {

            override fun accept(t: Any) {
                return handle(t as Pair<Boolean, Boolean>)
            }

            private fun handle(searchingStatus: Pair<Boolean, Boolean>) {
                val isSearching = searchingStatus.first
                val smoothHide = searchingStatus.second
                if (isSearching) {
                    view.stickerBarViewController.setSearchMode(true)
                    search.onEnterSearch()
                } else {
                    search.onExitSearch()
                    if (smoothHide) {
                        view.stickerBarViewController.setSearchMode(false)
                    }
                }
                view.searchingModeSubject.onNext(isSearching)
            }
        }

        private class SearchEventObserver(val search: StickerSearchView, val view: AbstractStickerView) : Consumer<Any> {

            override fun accept(t: Any) {
                return handle(t as SearchEvent)
            }

            /**
             * An exit event takes the bar out of search mode. A search request puts the requested
             * effect at the head of the second category through showEffectOnTop.
             */
            private fun handle(it: SearchEvent) {
                when (it) {
                    is SearchEvent.SearchExitedEvent -> {
                        view.stickerBarViewController.setSearchMode(false)
                    }
                    is SearchEvent.SearchRequestEvent -> {
                        view.showEffectOnTop(it.effect)
                    }
                }
            }
        }

        private class ViewStateObserver(private val controller: SearchViewController) : Consumer<Any> {

            override fun accept(t: Any) {
                return handle(t as StickerViewState)
            }

            private fun handle(state: StickerViewState) {
                // Any state other than PRE_HIDE is ignored.
                if (state == StickerViewState.PRE_HIDE) {
                    controller.onPreHide()
                }
            }
        }
    }
}
