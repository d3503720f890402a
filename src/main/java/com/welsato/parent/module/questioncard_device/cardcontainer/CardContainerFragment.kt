/*
 * Shows a list of search result question cards as a draggable bottom sheet, with one pager page
 * per result and a tab strip kept in step with the pager. A QuestionCardContainerPresenter bound
 * before the sheet is shown supplies the search page, the per-item controllers, the extra layer
 * view and the CardActions callbacks that this fragment reports to. The flow is: showCard records
 * the item to open, onCreateView reuses or inflates the root view, and bindViews builds the item
 * fragments and then the pager. onStart sizes the sheet and attaches the behavior, and
 * SheetCallback turns drag offsets and states into background, icon and item updates. The
 * companion keeps a small cache of preloaded WebViews for the cards.
 */
package com.welsato.parent.module.questioncard_device.cardcontainer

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
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.android.h.parent.R
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageStack2
import com.welsato.common.track.PageTrackable
import com.welsato.common.ui.extutils.getAppScreenHeight
import com.welsato.common.ui.extutils.getColor
import com.welsato.common.ui.extutils.getColorWithAlphaFloat
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.cache.WebViewCache
import com.welsato.parent.module.basebiz.webview.cache.WebViewPool
import com.welsato.parent.module.basebiz.webview.WebViewUrlProvider
import com.welsato.parent.module.basebiz.widget.NoSaveStateViewPager
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetDialog
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetDialogFragment
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemController
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemFragment
import com.welsato.parent.module.questioncard_device.questionitem.QuestionPagerAdapter
import com.welsato.parent.module.questioncard_device.questionitem.SearchIndex
import com.welsato.parent.module.questioncard_device.questionitem.SearchKeyBuilder
import com.welsato.parent.module.questioncard_device.search.searchCorrectId
import com.welsato.uikit.widget.layout.PageScrollTab

class CardContainerFragment : HBottomSheetDialogFragment(),
    ViewPager.OnPageChangeListener,
    PageTrackable,
    CardContainerHost,
    QuestionCardContainerView {

    /**
     * Held until bindViews hands it to the tab strip, so it can be set before the view exists.
     */
    private var tabClickListener: PageScrollTab.OnTabClickListener? = null
    /**
     * Full sheet height, which is the usable screen height below the status bar; it is also
     * reported as the expanded height.
     */
    var screenHeight: Int = 0
        private set
    /**
     * Collapsed sheet height, fixed at 70% of screenHeight.
     */
    var peekHeight: Int = 0
        private set
    private lateinit var contentView: View
    var presenter: QuestionCardContainerPresenter? = null
    private lateinit var vpItems: NoSaveStateViewPager
    /**
     * Item fragments in search order, built once in preloadItems; a pager position indexes
     * straight into this list.
     */
    private val items: ArrayList<QuestionItemFragment> = ArrayList()
    private lateinit var itemPagerAdapter: QuestionPagerAdapter

    private val sheetCallback: SheetCallback = SheetCallback()

    // tab for adapter
    lateinit var scrollTab: PageScrollTab
        private set
    lateinit var ivTopIcon: ImageView
        private set
    /**
     * Set by showCard and cleared in onDismiss, so a second showCard before dismissal does
     * nothing.
     */
    private var showPending: Boolean = false
    private lateinit var behavior: HBottomSheetBehavior<View>
    var rootView: View? = null
        private set
    private var pageInfo: PageInfo? = null
    private var fromPageInfo: PageInfo? = null
    /**
     * Lets initBehavior run once per view; onDestroyView resets it so a recreated sheet gets a
     * fresh behavior.
     */
    private var sheetInitialized = false

    /**
     * Annotations keyed by SearchKeyBuilder.buildKey(searchItemId, searchCorrectId), looked up per
     * item in createItem.
     */
    private var annoMap: HashMap<String, Model_Lamp_Homework.LampHomeworkItem> = HashMap()

    /**
     * Item to open first, set in showCard and cleared by consumePendingIndex.
     */
    private var pendingItemKey: SearchIndex? = null
    /**
     * True until the first onCreateView, so the preload log events are sent at most once per
     * instance.
     */
    private var reportPreload = true

    /**
     * Example: availableHeight 2000 gives screenHeight 2000 and peekHeight 1400.
     */
    private fun updateSheetSizes(availableHeight: Int) {
        screenHeight = availableHeight
        peekHeight = (availableHeight * 0.7f).toInt()
    }

    /**
     * Gets the actions from the presenter on every call, so callers see null whenever no presenter
     * is bound.
     */
    private fun getListener(): CardActions? = presenter?.createCardActions()

    fun setTabClickListener(listener: PageScrollTab.OnTabClickListener?) {
        tabClickListener = listener
    }

    /**
     * Binds the page and result to the presenter before storing it, so the presenter already has
     * data when lifecycle callbacks reach it.
     */
    fun bindPresenter(
        presenter: QuestionCardContainerPresenter,
        page: Pb_SEARCH_SDK.ImageSearchPage?,
        searchResult: Bundle?,
        annoMap: HashMap<String, Model_Lamp_Homework.LampHomeworkItem>
    ) {
        this@CardContainerFragment.annoMap = annoMap
        presenter.bindPage(page, searchResult)
        this@CardContainerFragment.presenter = presenter
    }

    @Suppress("DEPRECATION")
    fun preloadView(inflater: LayoutInflater, enable: Boolean) {
        HLogger.tag("questioncard_device-module").i {
            "preloadFragmentViewOnIdleHandler"
        }
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {

                HLogger.tag("questioncard_device-module").i {
                    "preloadFragmentViewOnIdleHandler isAdded=$isAdded, rootView == null ${rootView == null}, enable=${enable}"
                }

                if (rootView == null) {
                    if (reportPreload) {
                        "question_card_hint_preload_container_view".log()
                    }
                    if (enable) {
                        // Inflated with no parent because no container exists yet; onCreateView
                        // returns this view as is.
                        rootView = inflater.inflate(R.layout.questioncard_device_fragment_card_container, null)
                    }
                }
                // Returning false removes the idle handler, so the work runs only once.
                return false
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter's context follows the fragment's attachment and is cleared again in
        // onDetach.
        presenter?.setContext(context)
    }

    override fun onDetach() {
        super.onDetach()
        presenter?.clearContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with popPage in onDestroy so the page tracking stack matches the fragment
        // lifetime.
        PageStack2.pushPage(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        PageStack2.popPage(this)
    }

    override fun onDestroyView() {
        if (::behavior.isInitialized) {
            behavior.setBottomSheetCallback(null)
            behavior.setFindScrollingChildListener(null)
        }
        // rootView outlives the view, and onCreateView returns this same instance again; here the
        // first child of its current parent is removed.
        rootView?.parent?.let {
            (it as? ViewGroup)?.removeViewAt(0)
        }
        vpItems.setNeedRestoreState(false)
        vpItems.removeOnPageChangeListener(this)
        scrollTab.setTabClick(null)
        super.onDestroyView()
        // Called after super.onDestroyView, once the pager and tab listeners above are detached.
        presenter?.onViewDetached()
        sheetInitialized = false
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter?.onViewAttached(this)
        var rootViewSpend = 0L
        // A view preloaded by preloadView skips inflation here, so rootViewSpend stays 0 in that
        // case.
        if (null == rootView) {
            val beginTime = SystemClock.elapsedRealtime()
            rootView = inflater.inflate(
                R.layout.questioncard_device_fragment_card_container,
                container,
                false
            )
            rootViewSpend = SystemClock.elapsedRealtime() - beginTime
        }
        if (reportPreload) {
            "question_card_preload_container_view_denominator".log("duration" to rootViewSpend)
        }
        reportPreload = false
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        presenter?.layerView?.let { createView ->
            (view as FrameLayout).let {
                val lp = (createView.layoutParams as? ViewGroup.MarginLayoutParams) ?: FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                lp.topMargin +=
                    NCAppContext.getAppContext().resources.getDimensionPixelSize(R.dimen.questioncard_device_card_dialog_top_icon_height)
                it.addView(createView, lp)
                presenter?.onResumed()
            }
        }
        // Sends null when there are no pages, otherwise the pager's current position.
        presenter?.onQuestionIdChanged(
            if (itemPagerAdapter.count >= 1)
                vpItems.currentItem
            else null
        )
    }

    override fun onStart() {
        super.onStart()
        // No window dim, because SheetCallback paints the sheet's parent with a black tint that
        // changes with the drag offset.
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Runs after onViewCreated, so screenHeight and peekHeight are already set from bindViews.
        applySheetLayout()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pairs with the onPause sent from dismiss or dismissAllowingStateLoss, and resumes the
        // listener once the dialog is gone.
        getListener()?.onResume()
        showPending = false
    }

    override fun dismiss() {
        notifyListenerDismiss()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        notifyListenerDismiss()
        super.dismissAllowingStateLoss()
    }

    private fun notifyListenerDismiss() {
        getListener()?.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onCardIndexChanged(vpItems.currentItem)
    }

    private fun preloadItems() {
        // Builds items only once; the callback always returns true, so indices run 0..n-1 with
        // total n.
        if (items.isEmpty()) {
            forEachItem { index, total, searchItem ->
                items.add(createItem(index, total, searchItem))
                true
            }
        }
    }

    private fun forEachItem(callback: (index: Int, total: Int, item: Pb_SEARCH_SDK.ImageSearchItemV2) -> Boolean) {
        // 获得全部子item
        val count = presenter?.searchPage?.itemV2S?.size ?: 0
        var index = 0
        // the index only advances while the callback returns true
        presenter?.searchPage?.itemV2S?.forEach { imageItem ->
            if (callback.invoke(index, count, imageItem)) {
                index++
            }
        }
    }


    private fun applySheetLayout() {
        (dialog as? HBottomSheetDialog)?.let {
            it.delegate?.findViewById<View>(R.id.design_bottom_sheet)?.run {
                setBackgroundColor(Color.TRANSPARENT)
                // Sized to the full height so the expanded state fills the space below the status
                // bar.
                layoutParams.height = screenHeight
                initBehavior(this)
                // Sets the top icon to match the current state, because onStateChanged only fires
                // on later changes.
                when (behavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> setTopIconShrunk(true)
                    BottomSheetBehavior.STATE_COLLAPSED -> setTopIconShrunk(false)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * true, which is used for the expanded state, shows the shrink icon; false shows the normal
     * icon.
     */
    private fun setTopIconShrunk(isOpen: Boolean) {
        val resId = if (isOpen) {
            R.drawable.questioncard_device_icon_card_shrink
        } else {
            R.drawable.questioncard_device_icon_card_normal
        }
        ivTopIcon.setImageResource(resId)
    }

    private fun updateItemsExpanded(state: Int) {
        // call after state changed
        if (BottomSheetBehavior.STATE_EXPANDED == state || BottomSheetBehavior.STATE_COLLAPSED == state) {
            items.forEach {
                it.notifyHeightChanged(BottomSheetBehavior.STATE_EXPANDED == state)
            }
        }
    }

    private fun createItem(
        index: Int,
        total: Int,
        imageSearchItem: Pb_SEARCH_SDK.ImageSearchItemV2
    ): QuestionItemFragment {
        // The arguments and the controller both come from the presenter; without one, the fragment
        // is created with no controller and null arguments.
        val cardArguments = getListener()?.buildCardArguments(index, total, imageSearchItem)
        val annotation: Model_Lamp_Homework.LampHomeworkItem? =
            annoMap[SearchKeyBuilder
                .buildKey(imageSearchItem.searchItemId, imageSearchItem.searchCorrectId)]
        val itemController = presenter?.createQuestionItem()?.run {
            bind(imageSearchItem, cardArguments, annotation)
            this
        }
        // The SearchIndex given as listener is read back in onPageSelected to report which result
        // was chosen.
        return QuestionItemFragment.create(this, index).apply {
            setListener(
                SearchIndex(
                    imageSearchItem.searchItemId,
                    imageSearchItem.searchCorrectId
                )
            )
            itemController?.let {
                setController(it)
            }
        }
    }

    private fun initBehavior(sheet: View) {
        if (sheetInitialized) return

        behavior = HBottomSheetBehavior.from(sheet).also {
            it.setPeekHeight(peekHeight)
            it.setBottomSheetCallback(sheetCallback)
            // The behavior asks for the current page's content view to find its nested scrolling
            // child, so dragging follows the visible card.
            it.setFindScrollingChildListener { getCurrentItem()?.getContentView() }
            // The sheet's parent is the view that SheetCallback tints as the background.
            sheetCallback.setBcgView(sheet.parent as View)
        }
        sheetInitialized = true
    }

    private fun bindViews(view: View) {
        activity?.let {
            // Sizes come from the activity window: app screen height minus status bar height.
            updateSheetSizes(getAppScreenHeight(it) - StatusBarUtils.getStatusBarHeight(it))
        }
        contentView = view.findViewById(R.id.ll_content_view)
        vpItems = view.findViewById(R.id.vp_items)
        scrollTab = view.findViewById<PageScrollTab>(R.id.scrollTab).apply {
            setTabClick(tabClickListener)
            visibility =
                if (presenter?.isDismissible() != false) View.VISIBLE else View.GONE
        }
        ivTopIcon = view.findViewById(R.id.iv_top_icon)

        // Items and content stay empty and hidden unless the presenter reports the card as
        // visible.
        if (presenter?.isCardVisible() == true) {
            preloadItems()
            showContentView()
        }
        setupPager()
    }

    private fun setupPager() {
        // Must run before the adapter is set, because it reads pendingItemKey and clears it.
        val pendingIndex = consumePendingIndex()
        itemPagerAdapter = QuestionPagerAdapter(childFragmentManager, items)
        vpItems.adapter = itemPagerAdapter
        vpItems.currentItem = pendingIndex
        // Keeps one neighbour page on each side alive.
        vpItems.offscreenPageLimit = 1
        vpItems.addOnPageChangeListener(this)
        itemPagerAdapter.selectPage(pendingIndex)

        scrollTab.setViewPager(vpItems)
        scrollTab.setEnableAutoScrollToTarget(false)
        // Scrolling waits for layout, since the tab positions are unknown until then.
        scrollTab.doOnLayout {
            scrollTab.scrollToTab(pendingIndex, -1, true)
        }
    }

    private fun consumePendingIndex(): Int {
        // With no pending key the pager opens on page 0; a key that matches no item also gives 0.
        val targetKey = pendingItemKey ?: return 0
        var matchedIndex = 0
        // Example: items A, B, C with the key of B. A returns true so the index becomes 1, then B
        // matches, so matchedIndex is 1.
        forEachItem { index, _, imageSearchItem ->
            val sameSearchItem = targetKey.searchItemId == imageSearchItem.searchItemId &&
                targetKey.searchCorrectId == imageSearchItem.searchCorrectId
            if (sameSearchItem) {
                matchedIndex = index
                false
            } else {
                true
            }
        }
        pendingItemKey = null
        return matchedIndex
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) = Unit

    override fun onPageSelected(position: Int) {
        // Positions with no item, or items without a SearchIndex, are ignored.
        items.getOrNull(position)?.let { item ->
            (item.getListener())?.let {
                // Reports the selected result together with the current sheet state.
                getListener()?.onAnswerSubmitted(
                    position, it.searchItemId,
                    it.searchCorrectId, behavior.state
                )
                itemPagerAdapter.selectPage(position)
                scrollTab.updateTabs()
                scrollTab.doOnLayout {
                    scrollTab.scrollToTab(position, -1, true)
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    fun showCard(fm: FragmentManager, key: SearchIndex?) {
        // Skips the call if the dialog is already added, a show is in flight, or the manager can
        // no longer commit.
        if (isAdded || showPending || fm.isStateSaved) {
            return
        }
        showPending = true
        pendingItemKey = key
        // The presenter is told the card is collapsed before it is shown; the sheet then opens at
        // peekHeight.
        presenter?.onCardCollapsed()
        show(fm, DIALOG_TAG)
    }

    private fun getCurrentItem(): QuestionItemFragment? {
        return items.getOrNull(vpItems.currentItem)
    }

    fun getContentGap(): Int {
        // Example: a root view of 1400 px holding a pager of 1200 px gives a gap of 200; it is 0
        // before the view exists.
        val view = view ?: return 0
        return view.height - vpItems.height
    }

    override fun isCardStaticExpand(): Boolean {
        // Before onStart has created the behavior, this reports not expanded.
        return if (::behavior.isInitialized) {
            behavior.state == BottomSheetBehavior.STATE_EXPANDED
        } else {
            false
        }
    }

    override fun getCollapsedHeight(): Int {
        return peekHeight
    }

    override fun getExpandedHeight(): Int {
        return screenHeight
    }

    override fun getBehavior(): HBottomSheetBehavior<View>? {
        return if (::behavior.isInitialized) behavior else null
    }

    fun showContentView() {
        contentView.visibility = View.VISIBLE
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : QuestionItemController> getQuestionItem(pagePos: Int): T {
        val item = items.getOrNull(pagePos)
        return item?.getController() as T
    }

    fun asContainer(): CardContainerHost = this

    override fun getFromPageInfo(): PageInfo? = fromPageInfo

    override fun setFromPageInfo(fromPageInfo: PageInfo?) {
        this.fromPageInfo = fromPageInfo
    }

    override fun enterEventName(): String = "page_enter"

    override fun stayEventName(): String = "page_stay"

    override fun isEnterEventAutoSend(): Boolean = true

    override fun isStayEventAutoSend(): Boolean = true

    override fun getPageInfo(): PageInfo {
        // Built once on first request; the name depends on fromPageInfo at that moment, and later
        // changes do not rename it.
        return pageInfo ?: run {
            val trackName = if (fromPageInfo?.pageName == "homework_detail") {
                "homework_card"
            } else {
                "homework_item_card"
            }
            PageInfo.create(trackName).also {
                pageInfo = it
            }
        }
    }

    fun getItems(): List<QuestionItemFragment> {
        return items
    }

    inner class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {

        private lateinit var bcgView: View
        /**
         * Black base color; only its alpha changes while dragging.
         */
        private val bcgColor: Int = getColor(R.color.black)

        fun setBcgView(view: View) {
            bcgView = view
        }

        private fun updateBackground(slideOffset: Float) {
            // The alpha argument goes from 1 at slideOffset 0 (collapsed) to 0.5 at slideOffset 1
            // (expanded); the status bar gets the same color.
            val color = getColorWithAlphaFloat(bcgColor, 1f - slideOffset * 0.5f)
            activity?.let {
                StatusBarUtils.quickColorStatus(it, color)
            }
            bcgView.setBackgroundColor(color)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Negative offsets, between collapsed and hidden, leave the background as it was.
            if (slideOffset >= 0) {
                updateBackground(slideOffset)
            }
            getCurrentItem()?.let {
                // Offsets are forwarded only after the item's view exists, with both heights and
                // the content gap.
                if (it.isViewCreated()) {
                    val gap = getContentGap()
                    it.onSheetOffset(slideOffset, screenHeight, peekHeight, gap)
                }
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    HLogger.tag("questioncard_device-module").i {
                        "QuestionCardContainerFragment onStateChanged for STATE_HIDDEN"
                    }
                    // Swiping the sheet away closes the dialog through the path that also pauses
                    // the listener.
                    dismissAllowingStateLoss()
                }
                BottomSheetBehavior.STATE_EXPANDED -> setTopIconShrunk(true)
                BottomSheetBehavior.STATE_COLLAPSED -> setTopIconShrunk(false)
                else -> {
                }
            }
            // The items, the presenter and the listener are notified on every state, in this
            // order.
            updateItemsExpanded(newState)
            getCurrentItem()?.getController()?.let {
                presenter?.onQuestionItemChanged(newState, it)
            }
            getListener()?.onCardSelected(newState)
        }
    }

    companion object CardContainerHelper {
        private const val DIALOG_TAG = "QuestionCard"
        private const val PRELOAD_CACHE_MAX_SIZE = 3

        /**
         * Removes any fragment under the shared dialog tag, so only one card dialog stays in the
         * manager.
         */
        fun removeOldCard(fm: FragmentManager, obj: Any) {
            val tag = DIALOG_TAG
            val fragment = fm.findFragmentByTag(tag)
            if (fragment != null) {
                HLogger.tag("questioncard_device-module").i {
                    "removeOldObjIfExist obj: $obj"
                }
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }

        fun preloadWebViews() {
            // Empties the card WebView cache held under this resource id.
            WebViewCache.getOrCreate(R.id.questioncard_device_webviewholder_cache_id).clear()
        }

        /**
         * 预加载WebView，并批量放入WebViewCache
         */
        fun preloadWebViewToCache(context: Context) {
            HLogger.tag("HWebViewDebugInfo").i {
                "PreloadWebViewToCache, ${Thread.currentThread()}, context:${context}"
            }
            val webViewPool = WebViewPool.getInstance()
            val cachePool = WebViewCache.getOrCreate(R.id.questioncard_device_webviewholder_cache_id)
            val temp: MutableList<WebView> = ArrayList()

            // Takes up to PRELOAD_CACHE_MAX_SIZE views out of the cache, stopping at the first
            // empty acquire.
            for (i in 0 until PRELOAD_CACHE_MAX_SIZE) {
                // 从缓存池获取WebView
                val acquire: WebView = cachePool.acquire() ?: break
                temp.add(acquire)
            }

            // 不够缓存预加载数量，使用全局池预加载
            val size = PRELOAD_CACHE_MAX_SIZE - temp.size
            // Example: the cache gave back 1, so 2 more come from the global pool, and all 3 are
            // released into the cache.
            for (i in 0 until size) {
                QuestionCardTracker.logLoadStart()
                val preloadWebView = webViewPool.getPreloadWebView(WebViewUrlProvider.QUESTION_CARD_URL, context)
                temp.add(preloadWebView)
            }

            // 释放进缓存池
            for (it in temp) {
                // Every collected view is cast to HWebView before it goes back into the cache.
                cachePool.release(it as HWebView)
            }
        }

        fun newInstance(
            presenter: QuestionCardContainerPresenter,
            page: Pb_SEARCH_SDK.ImageSearchPage?,
            searchResult: Bundle?,
            annoMap: HashMap<String, Model_Lamp_Homework.LampHomeworkItem>
        ): CardContainerFragment {
            // The presenter is bound here, before the fragment is attached, so onAttach can pass
            // it the context.
            val fragment = CardContainerFragment()
            fragment.bindPresenter(presenter, page, searchResult, annoMap)
            return fragment
        }
    }
}
