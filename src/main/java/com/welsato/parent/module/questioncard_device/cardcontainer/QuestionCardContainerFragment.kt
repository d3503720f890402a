/*
 * Shows a list of image-search question items as pages of a ViewPager inside a draggable
 * bottom-sheet dialog, with a tab strip, a top icon and a backdrop colour that follow the sheet's
 * drag and state. A QuestionCardPresenter supplies the data and is told about lifecycle, item and
 * card-state events, and a ContainerEventListener obtained from it gets selection, state and
 * dismiss callbacks. createFragment must run first so the presenter and annotation map exist
 * before any lifecycle call; show then records which item to open, and initViewPager reads that
 * once. Item fragments are built once into itemFrags, which the pager adapter, the tab strip and
 * the sheet callback all read by position. The companion also keeps a shared cache of three
 * preloaded WebViews.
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
import androidx.core.view.isLaidOut
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.android.h.parent.R
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageInfoProvider
import com.welsato.common.track.PageProxyFactory
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.common.ui.extutils.getAppScreenHeight
import com.welsato.common.ui.extutils.getColorWithAlphaFloat
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework
import com.welsato.parent.module.basebiz.hutils.HUtils
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.basebiz.ui.widget.NoSaveStateViewPager
import com.welsato.parent.module.basebiz.ui.widget.bottomsheet.HBottomSheetBehavior
import com.welsato.parent.module.basebiz.ui.widget.bottomsheet.HBottomSheetDialog
import com.welsato.parent.module.basebiz.ui.widget.bottomsheet.HBottomSheetDialogFragment
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.PreloadUrlConfig
import com.welsato.parent.module.basebiz.webview.cache.WebViewCache
import com.welsato.parent.module.basebiz.webview.cache.WebViewPool
import com.welsato.parent.module.commonui.uibase.layout.PageScrollTab
import com.welsato.parent.module.questioncard_device.helper.ItemIdentityHelper
import com.welsato.parent.module.questioncard_device.questionitem.ItemsPagerAdapter
import com.welsato.parent.module.questioncard_device.questionitem.QuestionIdentityIndex
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemController
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemFragment
import com.welsato.parent.module.questioncard_device.questionitem.QuestionItemKeyBuilder

/**
 * The fragment implements CardContainerListener itself and passes itself to every item fragment
 * through getBehaviorListener, so items query sheet heights and state from it.
 */
class QuestionCardContainerFragment : HBottomSheetDialogFragment(), ViewPager.OnPageChangeListener,
    PageInfoProvider, CardContainerListener, ItemHost {

    companion object {
        /**
         * Most methods in this class begin by calling PatchProxy.proxy with this field; when the
         * returned result reports isSupported, the method returns early, or returns that result,
         * and the body below is skipped.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Tops up the shared question-card WebView cache to three entries. Up to three are polled
         * out, the shortfall is created from the pool, and all of them are put back. Example: if
         * the cache holds one, two new WebViews are created and three are returned to the cache.
         * Entries beyond the first three stay in the cache untouched.
         */
        fun preloadWebViews(context: Context) {
            if (PatchProxy.proxy(
                    arrayOf(context),
                    this,
                    changeQuickRedirect,
                    false,
                    27491
                ).isSupported
            ) return
            HLogger.tag("HWebViewDebugInfo").i {
                "PreloadWebViewToCache, ${Thread.currentThread()}, context:$context"
            }
            val pool = WebViewPool.getInstance()
            val cache = WebViewCache.getCache(R.id.questioncard_device_webviewholder_cache_id)

            val tmpList = mutableListOf<WebView>()
            for (i in 0 until 3) {
                val webViewWrapper = cache.poll() ?: break
                tmpList.add(webViewWrapper)
            }

            // Ranges from 0 to 3, because the loop above stops at three or at the first empty
            // poll.
            val remainCount = 3 - tmpList.size
            for (i in 0 until remainCount) {
                HUtils.HTracker.onPreloadWebView()
                val webView = pool.getPreloadWebView(PreloadUrlConfig.QUESTION_CARD_URL, context)
                tmpList.add(webView)
            }
            tmpList.forEach {
                // The cast requires every polled or pool-created WebView to be an HWebView; any
                // other type throws ClassCastException here.
                cache.put(it as HWebView)
            }
        }

        fun releaseWebViewCache() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27493).isSupported
            ) return
            // Empties the cache filled by preloadWebViews, using the same cache id.
            WebViewCache.getCache(R.id.questioncard_device_webviewholder_cache_id).clear()
        }

        /**
         * Removes any fragment still registered under the tag that show uses, and returns without
         * logging when none is found. commitAllowingStateLoss lets the removal go through even
         * after the manager has saved its state.
         */
        fun dismissOldFragment(fragmentManager: FragmentManager, logInfoObj: Any) {
            if (PatchProxy.proxy(
                    arrayOf(
                        fragmentManager,
                        logInfoObj
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    27490
                ).isSupported
            ) return
            var oldFragment =
                fragmentManager.findFragmentByTag("QuestionCard")
                    ?: return
            HLogger.tag("questioncard_device-module").i {
                "removeOldObjIfExist obj: $logInfoObj"
            }
            fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
        }

        /**
         * Builds the fragment and injects its presenter and data before it is attached, so every
         * lifecycle method below can rely on presenter being set.
         */
        fun createFragment(
            presenter: QuestionCardPresenter,
            imageSearchPage: Pb_SEARCH_SDK.ImageSearchPage?,
            extras: Bundle?,
            annoMap: HashMap<String, Model_Lamp_Homework.LampHomeworkItem>
        ): QuestionCardContainerFragment {
            val result = PatchProxy.proxy(
                arrayOf(
                    presenter,
                    imageSearchPage,
                    extras,
                    annoMap
                ),
                this,
                changeQuickRedirect,
                false,
                27492
            )
            if (result.isSupported) return result.result as QuestionCardContainerFragment
            val fragment = QuestionCardContainerFragment()
            fragment.initPresenter(presenter, imageSearchPage, extras, annoMap)
            return fragment
        }
    }

    /**
     * Set by show and cleared in onDismiss, so a second show call made before the first dialog is
     * dismissed is ignored.
     */
    private var isDialogShow = false

    /**
     * Identity of the item to open first, stored by show and consumed once by
     * getCurItemIndexByPendding when the pager is built.
     */
    private var penddingIndetityIndex: QuestionIdentityIndex? = null

    /**
     * Makes initBehavior run once per view. onDestroyView resets it so the next view binds a fresh
     * behavior.
     */
    private var isBehaviorInited = false

    private lateinit var behavior: HBottomSheetBehavior<View>
    private var fromPageInfo: PageInfo? = null

    private lateinit var itemPagerAdapter: ItemsPagerAdapter

    private var curPageInfo: PageInfo? = null
    var presenter: QuestionCardPresenter? = null
    /**
     * May already hold a view inflated by the idle-time preload. onCreateView reuses it instead of
     * inflating, and onDestroyView does not clear it.
     */
    var rootView: View? = null
    /**
     * Filled only while empty, by updateQuestionItems. Positions in this list match ViewPager
     * positions, and the same list instance is given to ItemsPagerAdapter.
     */
    val itemFrags = ArrayList<QuestionItemFragment>()
    private var fullHeight = 0
    private var peekHeight = 0

    var tabClick: PageScrollTab.ITabClickEvent? = null
    private lateinit var scrollTab: PageScrollTab
    private lateinit var vpItems: NoSaveStateViewPager
    private lateinit var contentView: View
    private lateinit var ivTopIcon: ImageView
    private var containerListener: ContainerEventListener? = null
    /**
     * Keyed by QuestionItemKeyBuilder.buildKey(searchItemId, subItemId), which is how
     * createQuestionItemFragment looks up each item's annotation.
     */
    var annoMap: HashMap<String, Model_Lamp_Homework.LampHomeworkItem> = HashMap()
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 27512).isSupported
            ) return
            field = value
        }
    val itemFragments: List<QuestionItemFragment>
        get() = itemFrags

    /**
     * The peek height is kept at 70% of the full height and truncated. Example: 2320 gives 1624,
     * and 1999 gives 1399.
     */
    private fun setFullHeight(value: Int) {
        fullHeight = value
        peekHeight = (value * 0.7f).toInt()
    }

    private fun getContainerListener(): ContainerEventListener? {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27520)
        if (result.isSupported) {
            return result.result as ContainerEventListener?
        }
        // Asked from the presenter on every call, so a listener swapped in the presenter takes
        // effect at once. Returns null while no presenter is set.
        return presenter?.getContainerListener()
    }

    internal fun initPresenter(
        _presenter: QuestionCardPresenter,
        imageSearchPage: Pb_SEARCH_SDK.ImageSearchPage?,
        extras: Bundle?,
        _annoMap: HashMap<String, Model_Lamp_Homework.LampHomeworkItem>
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    _presenter,
                    imageSearchPage,
                    extras,
                    _annoMap
                ),
                this,
                changeQuickRedirect,
                false,
                27532
            ).isSupported
        ) return
        // The annotation map is assigned before the presenter receives its data, and the presenter
        // field is set last.
        annoMap = _annoMap
        _presenter.setData(imageSearchPage, extras)
        presenter = _presenter
    }

    var isFirstCreateView = true
    /**
     * Queues a one-shot idle handler on the current thread's looper. Returning false from
     * queueIdle removes the handler after its first run. The view is inflated only when enable is
     * true and no rootView exists yet. It is inflated without a parent, so onCreateView later
     * returns this view instead of inflating one.
     */
    fun preloadFragmentViewOnIdleHandler(inflater: LayoutInflater, enable: Boolean = false) {
        if (PatchProxy.proxy(
                arrayOf(
                    inflater,
                    enable
                ),
                this,
                changeQuickRedirect,
                false,
                27526
            ).isSupported
        ) return
        HLogger.tag("questioncard_device-module").i { "preloadFragmentViewOnIdleHandler" }
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                val result = PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    27510
                )
                if (result.isSupported) return result.result as Boolean
                HLogger.tag("questioncard_device-module").i {
                    "preloadFragmentViewOnIdleHandler isAdded=$isAdded, rootView == null ${rootView == null}, enable=$enable"
                }
                if (rootView == null) {
                    // Logged only while onCreateView has not run yet, to record that the preload
                    // fired before the first view creation.
                    if (isFirstCreateView) {
                        log("question_card_hint_preload_container_view")
                    }
                    if (enable) {
                        rootView = inflater.inflate(
                            R.layout.questioncard_device_fragment_card_container,
                            null
                        )
                    }
                }
                return false
            }
        })
    }

    override fun onAttach(context: Context) {
        if (PatchProxy.proxy(
                arrayOf(context),
                this,
                changeQuickRedirect,
                false,
                27518
            ).isSupported
        ) return
        super.onAttach(context)
        presenter?.onAttach(context)
    }

    override fun onDetach() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27552).isSupported
        ) return
        super.onDetach()
        presenter?.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                27513
            ).isSupported
        ) return
        super.onCreate(savedInstanceState)
        // Registers the fragment with PageProxyFactory for the page_enter and page_stay events
        // declared near the end of the class. onDestroy detaches it again.
        PageProxyFactory.attach(this)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27551).isSupported
        ) return
        super.onDestroy()
        PageProxyFactory.detach(this)
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27535).isSupported
        ) return
        // behavior is lateinit and is only set once the dialog's sheet view was found, so it is
        // checked before its callbacks are cleared.
        if (::behavior.isInitialized) {
            behavior.setBottomSheetCallback(null)
            behavior.setFindScrollingChildListener(null)
        }
        (rootView?.parent as? ViewGroup)?.removeViewAt(0)

        // Assumes initViews has run, since vpItems and scrollTab are lateinit. Unhooking the
        // listeners keeps the pager and the tab strip from calling back into this fragment after
        // its view is gone.
        vpItems.setNeedRestoreState(false)
        vpItems.removeOnPageChangeListener(this)
        scrollTab.setTabClick(null)
        super.onDestroyView()
        presenter?.onDestroyView()
        // Lets initBehavior bind again when a new view is created.
        isBehaviorInited = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = PatchProxy.proxy(
            arrayOf(
                inflater,
                container,
                savedInstanceState
            ),
            this,
            changeQuickRedirect,
            false,
            27546
        )
        if (result.isSupported) return result.result as View?

        presenter?.attachView(this)

        // Stays 0 when the idle-time preload already produced rootView. Otherwise it holds the
        // inflate time in milliseconds, for example 35 for a fresh inflate.
        var rederCost = 0L
        if (rootView == null) {
            val startRender = SystemClock.elapsedRealtime()
            rootView = inflater.inflate(
                R.layout.questioncard_device_fragment_card_container, container, false
            )
            rederCost = SystemClock.elapsedRealtime() - startRender
        }
        // Logged once, on the first view creation, alongside the preload hint logged in
        // preloadFragmentViewOnIdleHandler.
        if (isFirstCreateView) {
            log(
                "question_card_preload_container_view_denominator",
                "duration" to rederCost
            )
        }
        isFirstCreateView = false

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(
                    view,
                    savedInstanceState
                ),
                this,
                changeQuickRedirect,
                false,
                27531
            ).isSupported
        ) return
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // The optional extra view is laid over the card. This requires the layout root to be a
        // FrameLayout. Its top margin is its own margin plus the top-icon height, for example 0 +
        // 48 = 48 px, so it starts below the icon.
        presenter?.createExtraView()?.let {
            val rootView = view as FrameLayout
            val lp = (it.layoutParams as? ViewGroup.MarginLayoutParams)
                ?: FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            lp.topMargin =
                lp.topMargin + NCAppContext.getAppContext().resources.getDimensionPixelSize(
                    R.dimen.questioncard_device_card_dialog_top_icon_height
                )
            rootView.addView(it, lp)
            presenter?.onExtraViewAdded()
        }
        // Reports null instead of a position when the adapter has no pages yet, for example
        // because the data was not ready in initViews.
        val pos = if (itemPagerAdapter.count >= 1) {
            vpItems.currentItem
        } else null
        presenter?.onItemShow(pos)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27537).isSupported
        ) return
        super.onStart()
        // The window dim is switched off; the backdrop colour is set instead by CardSheetCallback
        // as the sheet slides.
        dialog?.window?.setDimAmount(0f)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Runs on every start. initBehavior skips repeat binding, but the sheet height and the top
        // icon are refreshed each time.
        configBottomSheetView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (PatchProxy.proxy(arrayOf(dialog), this, changeQuickRedirect, false, 27523).isSupported
        ) return
        super.onDismiss(dialog)
        getContainerListener()?.onDismiss()

        // Cleared after the listener is notified, which lets show open the dialog again.
        isDialogShow = false
    }

    override fun dismiss() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27519).isSupported)
            return
        // The listener's onCallDismiss fires before the dialog starts closing. Its onDismiss fires
        // later, from onDismiss.
        onCallDismiss()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                27527
            ).isSupported
        ) return
        onCallDismiss()
        super.dismissAllowingStateLoss()
    }

    private fun onCallDismiss() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27562).isSupported)
            return
        getContainerListener()?.onCallDismiss()
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27533).isSupported)
            return
        super.onResume()
        // Reports the page that is current when the fragment returns to the foreground.
        presenter?.onItemShow(vpItems.currentItem)
    }

    private fun updateQuestionItems() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27563).isSupported)
            return
        // Items are built only once. After that, updateContent only refreshes the adapter and tabs
        // and does not rebuild or add items.
        if (itemFrags.isEmpty()) {
            // ArrayList.add returns true, so every item advances the index. Each item fragment
            // receives its own position and the total count.
            traverseImageSearchItems { itemIndex, itemSize, imageSearchItem ->
                itemFrags.add(
                    createQuestionItemFragment(itemIndex, itemSize, imageSearchItem)
                )
            }
        }
    }

    // The index only advances for items on which traverse returns true
    private fun traverseImageSearchItems(traverse: (Int, Int, Pb_SEARCH_SDK.ImageSearchItemV2) -> Boolean) {
        if (PatchProxy.proxy(
                arrayOf(traverse),
                this,
                changeQuickRedirect,
                false,
                27541
            ).isSupported
        ) return
        // itemSize is the size of the whole list, whatever the callback returns. forEach never
        // stops early: a false return only keeps the same index for the next item.
        val itemSize = presenter?.getImageSearchPage()?.itemV2S?.size ?: 0
        var index = 0
        presenter?.getImageSearchPage()?.itemV2S?.forEach { item ->
            if (!traverse(index, itemSize, item)) return@forEach
            index++
        }
    }

    private fun configBottomSheetView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27514).isSupported
        ) return
        (dialog as? HBottomSheetDialog)?.delegate
            ?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let {
                it.setBackgroundColor(Color.TRANSPARENT)
                val lp = it.layoutParams
                // The sheet is sized to the full height from initViews, and the behavior's peek
                // height is the 70% value.
                lp.height = fullHeight
                initBehavior(it)
                // Sets the starting icon from the current state. States other than expanded and
                // collapsed leave it as it is.
                when (behavior.state) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        setTopIcon(true)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        setTopIcon(false)
                    }
                    else -> {
                        // ignore
                    }
                }
            }
    }

    private fun setTopIcon(isShrink: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(isShrink),
                this,
                changeQuickRedirect,
                false,
                27538
            ).isSupported
        ) return
        // An expanded card shows the shrink icon, and a collapsed card shows the normal icon.
        val iconRes = if (isShrink) {
            R.drawable.questioncard_device_icon_card_shrink
        } else R.drawable.questioncard_device_icon_card_normal
        ivTopIcon.setImageResource(iconRes)
    }

    private fun callItemFragmentOnCardStateChanged(newState: Int) {
        if (PatchProxy.proxy(
                arrayOf(newState),
                this,
                changeQuickRedirect,
                false,
                27559
            ).isSupported
        ) return
        // Only the settled states reach the items, as a boolean that is true for expanded.
        // Dragging, settling and hidden states are not forwarded.
        if (newState == BottomSheetBehavior.STATE_EXPANDED ||
            newState == BottomSheetBehavior.STATE_COLLAPSED
        ) {
            itemFrags.forEach {
                it.onCardExpandOrCollapsed(BottomSheetBehavior.STATE_EXPANDED == newState)
            }
        }
    }

    private fun createQuestionItemFragment(
        itemIndex: Int,
        itemSize: Int,
        imageSearchItem: Pb_SEARCH_SDK.ImageSearchItemV2
    ): QuestionItemFragment {
        val result = PatchProxy.proxy(
            arrayOf(
                itemIndex,
                itemSize,
                imageSearchItem
            ),
            this,
            changeQuickRedirect,
            false,
            27528
        )
        if (result.isSupported) return result.result as QuestionItemFragment
        // The listener can add per-item extras. These are passed only to a custom controller; the
        // fragment itself gets only the listener and the index.
        val containerListener = getContainerListener()
        val itemBundle = containerListener?.createItemExtras(itemIndex, itemSize, imageSearchItem)
        // Returns null when no annotation was stored for this searchItemId and subItemId pair.
        val annoItem = annoMap[QuestionItemKeyBuilder.buildKey(
            imageSearchItem.searchItemId,
            ItemIdentityHelper.getSubItemId(imageSearchItem)
        )]
        // When the presenter gives no controller, the item fragment is left to create its own. The
        // controller is bound to the data before it is handed to the fragment.
        val customController = presenter?.createItemController()
        if (customController != null) {
            customController.bind(
                imageSearchItem,
                itemBundle,
                annoItem
            )
        }
        val fragment = QuestionItemFragment.newInstance(getBehaviorListener(), itemIndex)
        // The same searchItemId and subItemId pair is later used by onPageSelected and by
        // getCurItemIndexByPendding to match items.
        fragment.updateIndetityIndex(
            QuestionIdentityIndex(
                imageSearchItem.searchItemId,
                ItemIdentityHelper.getSubItemId(imageSearchItem)
            )
        )
        if (customController != null) {
            fragment.initItemControllerIfNull(customController)
        }
        return fragment
    }

    private fun initBehavior(bottomSheetView: View) {
        if (PatchProxy.proxy(
                arrayOf(bottomSheetView),
                this,
                changeQuickRedirect,
                false,
                27549
            ).isSupported
        ) return
        if (isBehaviorInited) {
            return
        }
        behavior = HBottomSheetBehavior.from(bottomSheetView)
        behavior.peekHeight = peekHeight
        behavior.setBottomSheetCallback(bottomSheetCallback)
        // Lets the sheet's drag handling use the scrolling child of whichever page is current, so
        // nested scrolling follows page changes.
        behavior.setFindScrollingChildListener {
            val curItemFragment = getCurItemFragment()
            curItemFragment?.getScrollingChild()
        }
        // The sheet's parent view is the backdrop whose colour the callback changes as the sheet
        // slides.
        bottomSheetCallback.setBcgView(bottomSheetView.parent as View)
        isBehaviorInited = true
    }

    private fun initViews(view: View) {
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false,
                27558
            ).isSupported
        ) return
        // Full height is the app screen height minus the status bar, for example 2400 - 80 = 2320,
        // which gives a peek of 1624. Without an activity the heights keep their previous values,
        // 0 at first.
        activity?.let {
            val screenHeight = getAppScreenHeight(it)
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(it)
            setFullHeight((screenHeight - statusBarHeight))
        }

        contentView = view.findViewById(R.id.ll_content_view)
        vpItems = view.findViewById(R.id.vp_items)
        scrollTab = view.findViewById(R.id.scrollTab)
        scrollTab.setTabClick(tabClick)
        scrollTab.isVisible = presenter?.isScrollTabVisible() ?: true
        ivTopIcon = view.findViewById(R.id.iv_top_icon)
        // Items are built and content is shown only when the data is already there. Otherwise
        // itemFrags stays empty until updateContent is called, and the pager starts with no pages.
        if (presenter?.isDataReady() == true) {
            updateQuestionItems()
            showContentView()
        }
        initViewPager()
    }

    /**
     * One callback instance serves the fragment for its whole life. initBehavior re-registers it
     * and re-points it at the new backdrop view.
     */
    private val bottomSheetCallback: CardSheetCallback = CardSheetCallback()

    inner class CardSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        // Resolved once, when the fragment instance is constructed.
        private val blackColor = ColorResolver.getColor(R.color.black)
        // Set by initBehavior. updateBackgroundColor must not run before that, or the lateinit
        // access throws.
        private lateinit var bcgView: View

        fun setBcgView(b: View) {
            if (PatchProxy.proxy(
                    arrayOf(b),
                    this,
                    changeQuickRedirect,
                    false,
                    27494
                ).isSupported
            ) return

            bcgView = b
        }

        private fun updateBackgroundColor(slideOffSet: Float) {
            if (PatchProxy.proxy(
                    arrayOf(slideOffSet),
                    this,
                    changeQuickRedirect,
                    false,
                    27496
                ).isSupported
            ) return

            // The alpha goes from 1 at offset 0 (peek height) to 0.5 at offset 1 (expanded). For
            // example, an offset of 0.4 gives 0.8. The same colour is applied to both the status
            // bar and the backdrop.
            val alpha = (1f - slideOffSet * 0.5f)
            val backgroundColor = blackColor.getColorWithAlphaFloat(alpha)
            this@QuestionCardContainerFragment.activity?.let { activity ->
                StatusBarUtils.quickColorStatus(activity, backgroundColor)
            }
            bcgView.setBackgroundColor(backgroundColor)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (PatchProxy.proxy(
                    arrayOf(
                        bottomSheet,
                        slideOffset
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    27497
                ).isSupported
            ) return
            // Offsets below zero mean the sheet is between its peek height and hidden. These leave
            // the colour as it was last set.
            if (slideOffset >= 0) {
                updateBackgroundColor(slideOffset)
            }

            val curItemFragment = getCurItemFragment()
            // The current page receives the offset together with both sheet heights and the top
            // area height, so it can lay out its content for the drag.
            if (curItemFragment?.isViewValid() == true) {
                val topTabHeight = getTopHeightWithoutQuestionContent()
                curItemFragment.onCardSlide(
                    slideOffset,
                    fullHeight,
                    peekHeight,
                    topTabHeight
                )
            }
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (PatchProxy.proxy(
                    arrayOf(
                        bottomSheet,
                        newState
                    ),
                    this,
                    changeQuickRedirect,
                    false,
                    27498
                ).isSupported
            ) return
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    setTopIcon(true)
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    setTopIcon(false)
                }
                // A hidden sheet closes the dialog. Items, presenter and listener are still told
                // about the hidden state below.
                BottomSheetBehavior.STATE_HIDDEN -> {
                    HLogger.tag("questioncard_device-module").i { "QuestionCardContainerFragment onStateChanged for STATE_HIDDEN" }
                    dismissAllowingStateLoss()
                }
            }
            // The notification order is: item fragments, then the presenter with the current
            // item's controller, then the container listener.
            callItemFragmentOnCardStateChanged(newState)

            presenter?.onCardStateChanged(newState, getCurItemFragment()?.getItemController())

            getContainerListener()?.onCardStateChanged(newState)
        }
    }

    private fun initViewPager() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27521).isSupported
        ) return
        // Resolved before the adapter exists, from the item list already in the presenter. The
        // pending identity is cleared in the process.
        val defautlFragIndex = getCurItemIndexByPendding()
        itemPagerAdapter = ItemsPagerAdapter(childFragmentManager, itemFrags)
        vpItems.adapter = itemPagerAdapter
        vpItems.currentItem = defautlFragIndex
        // Keeps one page on each side of the current page alive.
        vpItems.offscreenPageLimit = 1
        vpItems.addOnPageChangeListener(this)
        itemPagerAdapter.setCurrentPosition(defautlFragIndex)

        scrollTab.setViewPager(vpItems)
        // Auto-scrolling is turned off here. The tab strip is scrolled to the selected index
        // explicitly, once it has been laid out.
        scrollTab.setEnableAutoScrollToTarget(false)

        // scrollToItem needs real tab widths. If layout is still pending, a one-shot layout
        // listener removes itself and scrolls after the first layout pass.
        if (scrollTab.isLaidOut && !scrollTab.isLayoutRequested) {
            scrollTab.scrollToItem(defautlFragIndex, -1, true)
        } else {
            scrollTab.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    if (PatchProxy.proxy(
                            arrayOf(
                                v,
                                left,
                                top,
                                right,
                                bottom,
                                oldLeft,
                                oldTop,
                                oldRight,
                                oldBottom
                            ),
                            this,
                            changeQuickRedirect,
                            false,
                            27503
                        ).isSupported
                    ) return
                    v.removeOnLayoutChangeListener(this)
                    scrollTab.scrollToItem(defautlFragIndex, -1, true)
                }
            })
        }
    }

    private fun getCurItemIndexByPendding(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27530)
        if (result.isSupported)
            return result.result as Int
        // Falls back to 0 when no identity is pending or no item matches. Example: a pending
        // identity that matches the third item gives 2.
        var defautlFragIndex = 0
        penddingIndetityIndex?.let { identity ->
            traverseImageSearchItems { index, itemSize, imageSearchItem ->
                if (identity.getSearchItemId() == imageSearchItem.searchItemId &&
                    identity.getSubItemId() == ItemIdentityHelper.getSubItemId(imageSearchItem)
                ) {
                    defautlFragIndex = index
                    false
                } else {
                    true
                }
            }
            // Cleared after one lookup, so a rebuilt pager opens at page 0 unless show stores a
            // new identity.
            penddingIndetityIndex = null
        }
        return defautlFragIndex
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // do nothing
    }

    override fun onPageSelected(position: Int) {
        if (PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                27564
            ).isSupported
        ) return
        // Positions outside itemFrags are ignored. Pages without an identity index skip the
        // listener call, the adapter update and the tab update.
        val curFragment = itemFrags.getOrNull(position) ?: return
        curFragment.getIndetityIndex()?.let { identityIndex ->
            getContainerListener()?.onItemSelected(
                position,
                identityIndex.getSearchItemId(),
                identityIndex.getSubItemId(),
                behavior.state
            )
            itemPagerAdapter.setCurrentPosition(position)
            // The adapter's current position is updated before the tabs are redrawn, so the redraw
            // can pick up the new selection.
            scrollTab.notifyDataSetChanged()

            // Same layout check as in initViewPager: scroll now if the tab strip is laid out,
            // otherwise once after its next layout.
            if (scrollTab.isLaidOut && !scrollTab.isLayoutRequested) {
                scrollTab.scrollToItem(position, -1, true)
            } else {
                scrollTab.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        if (PatchProxy.proxy(
                                arrayOf(
                                    v,
                                    left,
                                    top,
                                    right,
                                    bottom,
                                    oldLeft,
                                    oldTop,
                                    oldRight,
                                    oldBottom
                                ),
                                this,
                                changeQuickRedirect,
                                false,
                                27508
                            ).isSupported
                        ) return
                        v.removeOnLayoutChangeListener(this)
                        scrollTab.scrollToItem(position, -1, true)
                    }
                })
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        // do nothing
    }

    fun show(fm: FragmentManager, identityIndex: QuestionIdentityIndex? = null) {
        if (PatchProxy.proxy(
                arrayOf(
                    fm,
                    identityIndex
                ),
                this,
                changeQuickRedirect,
                false,
                27544
            ).isSupported
        ) return
        // Refuses when the fragment is already added, a show is already in progress, or the
        // manager has saved its state, since a normal commit would throw in that last case.
        if (isAdded || isDialogShow || fm.isStateSaved) return
        isDialogShow = true
        penddingIndetityIndex = identityIndex
        presenter?.onShow()
        // The tag must stay equal to the one dismissOldFragment looks up.
        show(fm, "QuestionCard")
    }

    private fun getCurItemFragment(): QuestionItemFragment? {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            27548
        )
        // Returns null when the pager position has no item, for example while itemFrags is empty.
        if (result.isSupported) return result.result as QuestionItemFragment?
        return itemFrags.getOrNull(vpItems.currentItem)
    }

    fun getTopHeightWithoutQuestionContent(): Int {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            27543
        )
        val topTabHeight = if (result.isSupported) result.result as Int else {
            // This is the height of everything above the pager, such as the icon and tabs.
            // Example: a 2320 px view with a 2000 px pager gives 320. It is 0 when the fragment
            // has no view.
            this.view?.height?.let { it - vpItems.height } ?: 0
        }
        return topTabHeight
    }

    override fun isCardStaticExpand(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            27560
        )
        if (result.isSupported) return result.result as Boolean
        // True only for a settled expanded state. Dragging or settling toward expanded counts as
        // false.
        return if (::behavior.isInitialized) {
            behavior.state == BottomSheetBehavior.STATE_EXPANDED
        } else {
            false
        }
    }

    override fun getPeekHeight(): Int {
        return peekHeight
    }

    override fun getExpandHeight(): Int {
        return fullHeight
    }

    @Suppress("UNCHECKED_CAST")
    override fun getBehavior(): HBottomSheetBehavior<View>? {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            27539
        )
        // Null until configBottomSheetView has found the sheet view and bound a behavior.
        if (result.isSupported) return result.result as HBottomSheetBehavior<View>?
        return if (::behavior.isInitialized) {
            behavior
        } else {
            null
        }
    }

    override fun updateContent() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                27540
            ).isSupported
        ) return
        // Builds the items if none exist yet. Otherwise only the adapter and the tabs are
        // refreshed from the existing list.
        updateQuestionItems()
        itemPagerAdapter.notifyDataSetChanged()
        scrollTab.notifyDataSetChanged()
    }

    override fun close() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27553).isSupported
        ) return
        dismissAllowingStateLoss()
    }

    /**
     * The visibility is changed only when it differs, which avoids redundant updates.
     */
    override fun showContentView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27524).isSupported
        ) return
        if (contentView.visibility != View.VISIBLE) {
            contentView.visibility = View.VISIBLE
        }
    }

    override fun hideContentView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27550).isSupported
        ) return
        if (contentView.visibility != View.GONE) {
            contentView.visibility = View.GONE
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : QuestionItemController> getItemControllerAt(position: Int): T? {
        val result = PatchProxy.proxy(
            arrayOf(position),
            this,
            changeQuickRedirect,
            false,
            27534
        )
        if (result.isSupported) return result.result as T?
        return itemFrags.getOrNull(position)?.getItemController() as? T
    }

    override fun getBehaviorState(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27561)
        if (result.isSupported)
            return result.result as Int
        // Reports hidden until a behavior is bound, and again after onDestroyView resets the flag.
        return if (!isBehaviorInited) {
            BottomSheetBehavior.STATE_HIDDEN
        } else {
            behavior.state
        }
    }

    override fun getBehaviorListener(): CardContainerListener {
        return this
    }

    fun slideToNextItem() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27516).isSupported)
            return
        val curItem = vpItems.currentItem
        // Moves one page forward with animation, and does not wrap around. Example: with 3 pages,
        // position 1 goes to 2, and position 2 stays.
        if (curItem < itemPagerAdapter.count - 1) {
            vpItems.setCurrentItem(curItem + 1, true)
        }
    }

    override fun getFromPageInfo(): PageInfo? {
        return fromPageInfo
    }

    override fun setFromPageInfo(pageInfo: PageInfo?) {
        fromPageInfo = pageInfo
    }

    override fun enterEventName() = "page_enter"
    override fun isEnterEventAutoSend() = true
    override fun isStayEventAutoSend() = true
    override fun stayEventName() = "page_stay"

    override fun getPageInfo(): PageInfo {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 27557)
        if (result.isSupported)
            return result.result as PageInfo
        // Created lazily and cached. The page name depends on fromPageInfo at the first call only;
        // later changes to fromPageInfo do not alter the result.
        if (curPageInfo == null) {
            curPageInfo = if (fromPageInfo?.pageName == "homework_detail") {
                PageInfo.create("homework_card")
            } else PageInfo.create("homework_item_card")
        }
        return curPageInfo!!
    }
}
