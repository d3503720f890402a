/*
 * Shows a list of question items as swipeable pages inside a bottom-sheet dialog, with one
 * QuestionItemFragment per item that the presenter supplies. createInstance binds the presenter,
 * and showCard shows the sheet. onCreateView returns a root view that is reused across view
 * recreations, and onViewCreated measures heights, builds the item fragments and wires the pager
 * to the tab strip. onStart sizes the sheet and creates its behavior once per view.
 * ContainerSheetCallback then turns slides and state changes into background tint, top icon
 * changes and notifications to items, presenter and callback. onDestroyView unhooks all of this
 * and resets the behavior flag so the next view starts fresh.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageStack2
import com.welsato.common.track.PageTrackable
import com.welsato.common.ui.extutils.getAppScreenHeight
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.extutils.getColorWithAlphaFloat
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.WebViewUrlProvider
import com.welsato.parent.module.basebiz.webview.cache.WebViewCache
import com.welsato.parent.module.basebiz.webview.cache.WebViewPool
import com.welsato.parent.module.basebiz.widget.NoSaveStateViewPager
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetDialog
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetDialogFragment
import com.welsato.parent.module.questioncard.base.biz.isXtc
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemController
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemFragment
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey
import com.welsato.parent.module.questioncard.base.questionitem.TabPagerAdapter
import com.welsato.uikit.widget.layout.PageScrollTab

/**
 * ITEM is the element type of the presenter's item list; forEachItem casts each element to it
 * without checking.
 */
class QuestionCardContainerFragment<ITEM : Any> : HBottomSheetDialogFragment(), ViewPager.OnPageChangeListener,
    PageTrackable, CardContainerHost, QuestionCardContainerView {


    /**
     * Set only in initBehavior, so every reader outside it checks isInitialized first.
     */
    override lateinit var behavior: HBottomSheetBehavior<View>

    // Its setter's JVM name would be setNewStructUrl, which sets isNewStructQuestionCardUrl.
    @set:JvmName("setIsNewStructUrl")
    var isNewStructUrl: Boolean = false

    /**
     * Decides which name getPageInfo creates.
     */
    private var fromPageInfo: PageInfo? = null

    /**
     * Inflated at most once: onCreateView reuses it when it is already set, so a view built
     * earlier is handed back instead of a new one.
     */
    var rootView: View? = null

    // Collapsed height of the sheet, 70% of the full height
    private var peekHeight = 0

    // App screen height minus the status bar height
    private var fullHeight = 0

    /**
     * Many calls here are null-safe, so without a presenter the sheet still shows but holds no
     * items.
     */
    var presenter: QuestionCardContainerPresenter? = null

    /**
     * Cleared in onDestroyView so that the next onStart binds a new behavior to the new sheet
     * view.
     */
    private var isBehaviorInitialized: Boolean = false

    private lateinit var contentView: View
    private lateinit var vpItems: NoSaveStateViewPager
    lateinit var scrollTab: PageScrollTab
    private lateinit var ivTopIcon: ImageView

    lateinit var itemPagerAdapter: TabPagerAdapter

    /**
     * The same list instance is handed to TabPagerAdapter, so populateItems refills the adapter's
     * data in place; refreshItems must still call notifyDataSetChanged.
     */
    val cardItems: ArrayList<QuestionItemFragment> = ArrayList()

    /**
     * Makes the inflate duration log fire only on the first onCreateView; it logs 0 when rootView
     * already existed.
     */
    var isFirstCreate = true

    /**
     * Set by showCard and used once by computeInitialIndex to pick the first page.
     */
    private var pendingIdentity: QuestionItemKey? = null
    private var cachedPageInfo: PageInfo? = null
    /**
     * Blocks a second showCard until onDismiss clears it.
     */
    private var isShowing = false
    private var tabClickListener: PageScrollTab.OnTabClickListener? = null

    /**
     * Passed to each item through setNewStructUrl, and kept across process death through the
     * saved-state bundle.
     */
    private var isNewStructQuestionCardUrl: Boolean = false

    fun setNewStructUrl(isNewStruct: Boolean) {
        isNewStructQuestionCardUrl = isNewStruct
    }

    /**
     * Together with extraTotal and url, copied into every controller that createItem builds.
     */
    private var extraIndex = 0

    private var extraTotal = 0

    private var url: String = ""

    /**
     * Default titles are 1-based: position 0 gives "第1题" with the prefix or "1" without it.
     */
    var titleFormatter: (position: Int, isPrefixIndex: Boolean) -> String = { position, isPrefixIndex ->
        if (isPrefixIndex) "第${position + 1}题" else (position + 1).toString()
    }
        set(value) {
            field = value
            // Before setupViewPager has run there is no adapter yet; setupViewPager passes the
            // current formatter to the new adapter itself.
            if (this::itemPagerAdapter.isInitialized) {
                itemPagerAdapter.setTabTitleGenerator(value)
            }
        }

    /**
     * bindData runs before the presenter is stored, so the data is in place before any lifecycle
     * callback can reach it.
     */
    fun attachPresenter(
        presenter: QuestionCardContainerPresenter,
        page: Model_ImageSearch.ImageSearchPage?,
        bundle: Bundle?
    ) {
        presenter.bindData(page, bundle)
        this.presenter = presenter
    }

    fun preloadContainerView(inflater: LayoutInflater, enable: Boolean) {
        HLogger.tag("questioncard-module").i { "preloadFragmentViewOnIdleHandler" }
        // The work is deferred until the calling thread's message queue goes idle.
        Looper.myQueue().addIdleHandler(PreloadViewIdleHandler(this, enable, inflater))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter holds a context only between attach and detach.
        presenter?.setContext(context)
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.clearContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with popPage in onDestroy, so the page stays on the stack for the whole fragment
        // lifetime.
        PageStack2.pushPage(this)
        if (savedInstanceState != null) {
            // Restores the flag saved in onSaveInstanceState; without a saved value it keeps its
            // current value.
            if (savedInstanceState.containsKey("is_new_struct_questioncard_url")) {
                isNewStructQuestionCardUrl = savedInstanceState.getBoolean("is_new_struct_questioncard_url")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PageStack2.popPage(this)
    }

    override fun onDestroyView() {
        // The behavior exists only if onStart reached initBehavior, so callbacks are cleared only
        // then, which drops the references back to this fragment.
        if (this::behavior.isInitialized) {
            behavior.setBottomSheetCallback(null)
            behavior.setFindScrollingChildListener(null)
        }
        // Remove the first child of the reused root view's parent
        (rootView?.parent as? ViewGroup)?.removeViewAt(0)
        vpItems.setNeedRestoreState(false)
        vpItems.removeOnPageChangeListener(this)
        scrollTab.setTabClick(null)
        super.onDestroyView()
        // The presenter is released only after the views are torn down.
        presenter?.release()
        this.isBehaviorInitialized = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Attached before any view exists, so the presenter can reach this view from the first
        // callback.
        presenter?.attach(this)

        var duration = 0L
        // The inflate time is measured only when the layout is actually inflated here.
        if (this.rootView == null) {
            val start = SystemClock.elapsedRealtime()
            this.rootView = inflater.inflate(R.layout.questioncard_fragment_card_container, container, false)
            duration = SystemClock.elapsedRealtime() - start
        }

        if (isFirstCreate) {
            log("question_card_preload_container_view_denominator", "duration" to duration)
        }
        isFirstCreate = false
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)

        // The optional layer view is added over the content, pushed down by the top icon height;
        // presenter.onCreate runs only when such a layer exists.
        presenter?.getLayerView()?.let { layer ->
            (view as FrameLayout).addView(
                layer, (layer.layoutParams as? ViewGroup.MarginLayoutParams ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).apply {
                    topMargin += NCAppContext.getAppContext().resources.getDimensionPixelSize(R.dimen.questioncard_card_dialog_top_icon_height) // 头部的 icon 视图高度
                }
            )
            presenter?.onCreate()
        }

        // With no pages the presenter gets null instead of index 0.
        presenter?.onPageChanged(if (itemPagerAdapter.count >= 1) vpItems.currentItem else null)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's own dim is turned off; sheetCallback tints the sheet's parent instead.
        dialog?.window?.setDimAmount(0F)
        // Runs in onStart because the dialog's sheet view can be looked up by then.
        adjustBottomSheet()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with hideCardBeforeDismiss: the callback hides its card while this sheet closes
        // and shows it again after.
        presenter?.getCallback()?.showCard()
        isShowing = false
    }

    override fun dismiss() {
        hideCardBeforeDismiss()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        hideCardBeforeDismiss()
        super.dismissAllowingStateLoss()
    }

    private fun hideCardBeforeDismiss() {
        presenter?.getCallback()?.hideCard()
    }

    override fun onResume() {
        super.onResume()
        // Tells the presenter which page is current on every resume, not only on page changes.
        presenter?.onItemSelected(vpItems.currentItem)
    }

    /**
     * Rebuilds every item fragment from scratch; old fragments are dropped from the list.
     */
    private fun populateItems() {
        cardItems.clear()
        forEachItem { position, total, item ->
            cardItems.add(createItem(position, total, item))
            true
        }
    }

    // The result of transform does not stop the iteration
    @Suppress("UNCHECKED_CAST")
    private fun forEachItem(transform: (position: Int, total: Int, item: ITEM) -> Boolean) {
        // With no presenter or no item list, transform never runs.
        val presenter = presenter ?: return
        val items = presenter.getItems<ITEM>() ?: return
        val total = items.size

        items.forEachIndexed { position, item ->
            transform(position, total, item as ITEM)
        }
    }

    fun setTabClickListener(listener: PageScrollTab.OnTabClickListener?) {
        tabClickListener = listener
    }

    /**
     * The sheet gets the full height, and its transparent background lets the tint set on its
     * parent show through. The icon is then synced for the two settled states; any other state
     * leaves it unchanged.
     */
    private fun adjustBottomSheet() {
        (dialog as? HBottomSheetDialog)?.delegate?.let { delegate ->
            delegate.findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
                sheet.setBackgroundColor(Color.TRANSPARENT)
                val params = sheet.layoutParams
                params.height = fullHeight
                initBehavior(sheet)
                when (behavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        updateTopIcon(true)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        updateTopIcon(false)
                    }
                }
            }
        }
    }

    private fun updateTopIcon(isExpand: Boolean) {
        val resId = if (isExpand) R.drawable.questioncard_icon_card_shrink else R.drawable.questioncard_icon_card_normal
        ivTopIcon.setImageResource(resId)
    }

    /**
     * Only settled states reach the items; dragging and settling are ignored, and expanded means
     * visible.
     */
    private fun dispatchStateToItems(newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED) {
            cardItems.forEach { it.dispatchCardVisibility(newState == BottomSheetBehavior.STATE_EXPANDED) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_new_struct_questioncard_url", isNewStructQuestionCardUrl)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createItem(position: Int, total: Int, item: ITEM): QuestionItemFragment {
        // The fragment is created first; the controller is set up in full before setController
        // hands it over.
        return QuestionItemFragment.create(asContainer(), position, isNewStructUrl).apply {
            setNewStructUrl(isNewStructQuestionCardUrl)
            val callback = presenter?.getCallback()
            val bundle = callback?.buildArguments(position, total, item)
            val controller = presenter?.createItem()
            controller?.setIndexAndTotal(extraIndex, extraTotal)
            controller?.setUrl(url)
            // Controllers that are not QuestionItemController get no bindItem call but are still
            // attached.
            val itemController = controller as? QuestionItemController<ITEM>
            itemController?.bindItem(item, bundle)
            controller?.let {
                // The key comes from the controller, so no key is set when the presenter returns
                // no controller.
                val identity = it.createItemKey(item)
                setItemKey(identity)
                setController(it)
            }
        }
    }

    @Deprecated("为了从业务层传递参数到对应的 controller 中，但是用法不正确，不要学，正确用法参考 IContainerListener#getQuestionItemExtraData() 的实现")
    fun setExtraParams(index: Int, total: Int) {
        extraIndex = index
        extraTotal = total
    }

    @Deprecated("为了从业务层传递参数到对应的 controller 中，但是用法不正确，不要学，正确用法参考 IContainerListener#getQuestionItemExtraData() 的实现")
    fun setExtraUrl(url: String) {
        this.url = url
    }

    private fun initBehavior(view: View) {
        // Later onStart calls only resize the sheet and sync the icon.
        if (isBehaviorInitialized) return
        behavior = HBottomSheetBehavior.from(view)
        behavior.peekHeight = peekHeight
        behavior.setBottomSheetCallback(sheetCallback)
        // The behavior asks for the current page's displayed view as its scrolling child, so
        // nested scrolling follows the visible item.
        behavior.setFindScrollingChildListener {
            getCurrentItem()?.getDisplayedView()
        }
        // The sheet's parent is the view that updateBackgroundAlpha tints.
        sheetCallback.bcgView = view.parent as View
        isBehaviorInitialized = true
    }

    private fun initViews(v: View) {
        // Without an activity both heights stay 0.
        activity?.let { context ->
            val screenHeight = getAppScreenHeight(context)
            val statusHeight = StatusBarUtils.getStatusBarHeight(context)
            // For example, a screen height of 2000 and a status bar of 80 give a full height of
            // 1920 and a peek height of 1344.
            val realHeight = screenHeight - statusHeight
            setHeights(realHeight)
        }
        contentView = v.findViewById(R.id.ll_content_view)
        vpItems = v.findViewById(R.id.vp_items)
        scrollTab = v.findViewById(R.id.scrollTab)
        scrollTab.setTabClick(tabClickListener)
        // A null presenter counts as true here, so the tabs stay visible.
        scrollTab.visibility = if (presenter?.shouldShowLayer() != false) View.VISIBLE else View.GONE
        ivTopIcon = v.findViewById(R.id.iv_top_icon)
        // When cards are disabled the adapter still gets the list, but with no items in it.
        if (presenter?.isCardEnabled() == true) {
            populateItems()
            showContent()
        }
        setupViewPager()
    }

    private fun setupViewPager() {
        // The index is computed before the adapter exists, so pendingIdentity is read and cleared
        // exactly once per view.
        val currentItem = computeInitialIndex()
        itemPagerAdapter = TabPagerAdapter(childFragmentManager, cardItems).also {
            it.setTabTitleGenerator(titleFormatter)
        }
        vpItems.adapter = itemPagerAdapter
        vpItems.currentItem = currentItem
        // Keeps one page on each side of the current page alive.
        vpItems.offscreenPageLimit = 1
        vpItems.addOnPageChangeListener(this)
        itemPagerAdapter.setSelectedPosition(currentItem)
        scrollTab.setViewPager(vpItems)
        scrollTab.setEnableAutoScrollToTarget(false)
        // Scrolls now if the tabs are laid out; otherwise a one-shot layout listener scrolls after
        // the next layout and then removes itself.
        if (ViewCompat.isLaidOut(scrollTab) && !scrollTab.isLayoutRequested) {
            scrollTab.scrollToTab(currentItem, -1, true)
        } else {
            scrollTab.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    scrollTab.scrollToTab(currentItem, -1, true)
                }
            })
        }
    }

    private fun computeInitialIndex(): Int {
        // Index 0 is the fallback when there is no pending identity, no presenter or no matching
        // item.
        val identity = pendingIdentity ?: return 0
        val presenter = presenter ?: return 0
        var current = 0
        forEachItem { index, _, item ->
            if (presenter.handleEvent(identity, item)) {
                current = index
                return@forEachItem false
            }
            return@forEachItem true
        }
        pendingIdentity = null
        return current
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // nothing to do
    }

    override fun onPageSelected(position: Int) {
        // Only pages whose fragment has a listener update the selection, tabs and callback.
        cardItems.getOrNull(position)?.getListener()?.let {
            presenter?.getCallback()?.onPageSelected(position)
            itemPagerAdapter.setSelectedPosition(position)
            scrollTab.updateTabs()
            if (ViewCompat.isLaidOut(scrollTab) && !scrollTab.isLayoutRequested) {
                scrollTab.scrollToTab(position, -1, true)
            } else {
                scrollTab.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        scrollTab.scrollToTab(position, -1, true)
                    }
                })
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // nothing to do
    }

    fun showCard(fm: FragmentManager, identity: QuestionItemKey? = null) {
        // Returns silently when the sheet is already added or showing, or when the state is saved
        // and a commit would throw.
        if (isAdded || isShowing || fm.isStateSaved) return
        isShowing = true
        this.pendingIdentity = identity
        // The presenter is paused before the dialog fragment is shown.
        presenter?.onPause()
        show(fm, "QuestionCard")
    }

    private fun getCurrentItem(): QuestionItemFragment? = cardItems.getOrNull(vpItems.currentItem)

    /**
     * Holds a reference to the host fragment and reads its private state (heights, current item)
     * while the sheet moves.
     */
    private class ContainerSheetCallback(private val host: QuestionCardContainerFragment<*>) : BottomSheetBehavior.BottomSheetCallback() {

        lateinit var bcgView: View
        // Fixed tint color; only its alpha value changes with the slide.
        private val startColor: Int = getColor(R.color.black)

        private fun updateBackgroundAlpha(slideOffset: Float) {
            // The float passed goes from 1 at offset 0 to 0.5 at offset 1; an offset of 0.5 gives
            // 0.75. The status bar gets the same color.
            val color = getColorWithAlphaFloat(startColor, 1F - (slideOffset * 0.5F))
            host.activity?.let { StatusBarUtils.quickColorStatus(it, color) }
            bcgView.setBackgroundColor(color)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Negative offsets, below the collapsed position, keep the last tint.
            if (slideOffset >= 0) {
                updateBackgroundAlpha(slideOffset)
            }
            val item = host.getCurrentItem()
            // Items whose view is not created yet are skipped, since they have nothing to move.
            if (item?.isViewCreated == true) {
                item.onContainerScrolled(slideOffset, host.fullHeight, host.peekHeight)
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    host.updateTopIcon(true)
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    host.updateTopIcon(false)
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    HLogger.tag("questioncard-module").i { "QuestionCardContainerFragment onStateChanged for STATE_HIDDEN" }
                    // Dragging the sheet closed dismisses the fragment; state loss is allowed
                    // because the callback can fire after the state is saved.
                    host.dismissAllowingStateLoss()
                }
            }
            // Every state, including dragging and settling, still reaches the presenter and
            // callback; the items filter it themselves.
            host.dispatchStateToItems(newState)
            host.presenter?.onItemChanged(newState, host.getCurrentItem()?.controller)
            host.presenter?.getCallback()?.onBehaviorStateChanged(newState)
        }
    }

    /**
     * One instance per fragment, so setBottomSheetCallback(null) in onDestroyView detaches the
     * same object that initBehavior attached.
     */
    private val sheetCallback = ContainerSheetCallback(this)

    companion object {

        // Looks up the same "QuestionCard" tag that showCard uses, and commits with state loss
        // allowed so it also works after the state is saved.
        fun removeOldFragment(fragmentManager: FragmentManager, logInfoObj: Any) {
            fragmentManager.findFragmentByTag("QuestionCard")?.let {
                HLogger.tag("questioncard-module").i { "removeOldObjIfExist obj: $logInfoObj" }
                fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }

        fun <ITEM : Any> createInstance(presenter: QuestionCardContainerPresenter, page: Model_ImageSearch.ImageSearchPage?, bundle: Bundle?): QuestionCardContainerFragment<ITEM> {
            return QuestionCardContainerFragment<ITEM>().apply {
                attachPresenter(presenter, page, bundle)
                // Without a page the flag stays false.
                isNewStructUrl = if (page != null) page.isXtc() else false
            }
        }

        // Uses the same cache id that preloadWebViews fills.
        fun clearWebViewCache() {
            WebViewCache.getOrCreate(R.id.questioncard_webviewholder_cache_id).clear()
        }

        // Fills the question card cache up to 6 web views, keeping cached ones that are still unused
        fun preloadWebViews(context: Context, isNewStructQuestionCardUrl: Boolean = false) {
            HLogger.tag("HWebViewDebugInfo").i {
                "PreloadWebViewToCache, isNewStructQuestionCardUrl:$isNewStructQuestionCardUrl,  ${Thread.currentThread()}, context:$context"
            }
            val webViewPool = WebViewPool.getInstance()
            val cache = WebViewCache.getOrCreate(R.id.questioncard_webviewholder_cache_id)
            val webViews = ArrayList<WebView>()
            // Stops early when the cache runs dry. Web views that are already used are taken out
            // and not put back.
            for (i in 0 until 6) {
                val webView = cache.acquire() ?: break
                if (!webView.bridgeMethod.isUsed()) {
                    webViews.add(webView)
                }
            }
            // For example, if the cache holds 4 views and 1 is used, 3 are kept and 3 new ones
            // come from the pool, so 6 are released back.
            val missingCount = 6 - webViews.size
            for (i in 0 until missingCount) {
                // The URL depends only on the flag, so every new web view in one call gets the
                // same URL.
                val url = if (isNewStructQuestionCardUrl) {
                    WebViewUrlProvider.getFallbackUrl()
                } else {
                    WebViewUrlProvider.getOfflineUrl()
                }
                QuestionCardTracker.logPreloadWebView()
                val webView = webViewPool.getPreloadWebView(url, context)
                webViews.add(webView)
            }
            for (webView in webViews) {
                cache.release(webView as HWebView)
            }
        }

    }

    fun moveToNextItem() {
        val currentItemIndex = vpItems.currentItem
        // On the last page nothing happens: with 5 pages and current index 4 the check fails.
        if (currentItemIndex < itemPagerAdapter.count - 1) {
            vpItems.setCurrentItem(currentItemIndex + 1, true)
        }
    }

    override fun getFromPageInfo(): PageInfo? = fromPageInfo

    override fun setFromPageInfo(pageInfo: PageInfo?) {
        fromPageInfo = pageInfo
    }

    override fun getPageInfo(): PageInfo? {
        // Computed on the first call only; a later setFromPageInfo does not change the returned
        // value.
        if (cachedPageInfo == null) {
            cachedPageInfo = if (fromPageInfo?.pageName == "homework_detail") {
                PageInfo.create("homework_card")
            } else {
                PageInfo.create("homework_item_card")
            }
        }
        return cachedPageInfo
    }

    private fun setHeights(height: Int) {
        fullHeight = height
        // 70% of the height, cut down to a whole number: 1920 gives 1344.
        peekHeight = (height * 0.7F).toInt()
    }

    override fun getMaxHeight(): Int {
        return fullHeight
    }

    override fun enterEventName(): String? = "page_enter"

    override fun stayEventName(): String? = "page_stay"

    override fun isEnterEventAutoSend(): Boolean = true

    override fun isStayEventAutoSend(): Boolean = true

    override fun getPeekHeight(): Int = peekHeight

    override fun isCardStaticExpand(): Boolean {
        // Before onStart has created the behavior, the card counts as not expanded.
        return if (this::behavior.isInitialized) {
            behavior.state == BottomSheetBehavior.STATE_EXPANDED
        } else false
    }

    override fun getCardBehavior(): HBottomSheetBehavior<View>? {
        return if (this::behavior.isInitialized) {
            behavior
        } else null
    }

    override fun refreshItems() {
        // The adapter shares cardItems, so notifying it is enough for it to see the new fragments;
        // the tabs are refreshed separately.
        populateItems()
        itemPagerAdapter.notifyDataSetChanged()
        scrollTab.updateTabs()
    }

    override fun onImageSearchPageChanged() {
        // The presenter's items follow its page, so the cards are rebuilt from them.
        refreshItems()
    }

    override fun dismissSafely() {
        dismissAllowingStateLoss()
    }

    override fun showContent() {
        contentView.visibility = View.VISIBLE
    }

    override fun hideContent() {
        contentView.visibility = View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : QuestionItemController<*>?> getItem(position: Int): T? {
        val item = cardItems.getOrNull(position)
        val controller = item?.controller
        return controller as? T
    }

    /**
     * Hands out this fragment typed only as CardContainerHost, so items see just that interface.
     */
    fun asContainer(): CardContainerHost {
        return this
    }
}
