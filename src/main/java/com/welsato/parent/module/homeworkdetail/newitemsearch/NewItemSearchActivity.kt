/*
 * Shows a photo-search result page: the captured photo with a boxed region for each found
 * question, under a draggable card deck that holds one result card per region. start packs the
 * search page, image references and ad data into the intent, and initData reads them back. Once
 * the photo view decodes its bitmap, onBitmapGet sizes the image views, posts inflation of the
 * region overlays and binds the card deck to the page. Region clicks, card tab clicks, card
 * selection changes and card state changes all go through selectItem, alignDelegateToCenter or
 * alignDelegateToBottom, which animate the drag delegate so the chosen region stays visible above
 * the card. Dragging a region's edge re-runs that card's search through cardPresenter, and new
 * results come back through the lambdas given in createCardPresenter.
 */
package com.welsato.parent.module.homeworkdetail.newitemsearch

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.monitor.PhotoSearchMonitor
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.correction.correctitem.ClickRegion
import com.welsato.common.homework.correction.create.CorrectionBuilder
import com.welsato.common.homework.correction.create.CorrectionItem
import com.welsato.common.homework.correction.correctitem.CorrectItem
import com.welsato.common.homework.correction.correctitem.ScaleInfo
import com.welsato.common.homework.correction.widget.CorrectItemContainerView
import com.welsato.common.homework.photodraweeview.OnPhotoTapListener
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.HImageUtils
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.extutils.ScreenExtUtils
import com.welsato.common.ui.extutils.ColorExtUtils
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.feedback.api.FROM
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.homeworkdetail.NoResultDialog
import com.welsato.parent.module.homeworkdetail.newitemsearch.widget.BubbleTipsLayout
import com.welsato.parent.module.homeworkdetail.newitemsearch.widget.NewItemSearchCardView
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import com.welsato.parent.module.questioncard.cardcontainer.CardContainerListener
import com.welsato.parent.module.rtc.api.IRtcService

import kotlinx.android.synthetic.main.homeworkdetail_activity_new_item_search.*

class NewItemSearchActivity : BaseMVPParentActivity(), View.OnClickListener,
        CorrectItemContainerView.OnInflaterCorrectItemCompleteListener,
        CorrectItemContainerView.OnCorrectItemClickListener,
        OnPhotoTapListener, PhotoDraweeView.BitmapGetListener, PhotoDraweeView.OnMatrixChangeListener, CardContainerListener {
    // Search result passed in the intent; a null page or an empty item list sends the whole page
    // down the no-result path.
    private var searchPage: Model_ImageSearch.ImageSearchPage? = null
    private var bannerAd: Model_Ops.BannerAd? = null
    private var commercialBannerAd: Model_Ops.BannerAd? = null
    private var videoStyle = 0
    // Pixel size of the decoded bitmap, set in onBitmapGet and 0 until then; both feed re-search
    // requests and every card's arguments.
    private var imageWidth = 0
    private var imageHeight = 0
    // The local path loads the photo and is passed to FrescoHelper in onDestroy; tosImageUri
    // identifies the uploaded image in search requests and card arguments.
    private var localImagePath = ""
    private var tosImageUri = ""

    // Built during field initialisation, but its lambdas only touch views when they are invoked
    // later, not at construction.
    private val cardPresenter = createCardPresenter()

    // Fixed in initData; false makes initViews show the no-result state and makes onBitmapGet stop
    // before any layout work.
    private var hasItems = false
    // Keeps NoResultDialog to one showing per activity, even if both initViews and onBitmapFail
    // reach showNoResult.
    private var noResultShown = false

    // Wrong-book points keyed by searchItemId and searchCorrectId joined as one string, e.g. ids
    // 12 and 3 give "123"; filled by the presenter in onBitmapGet and read per card in
    // createCardArguments.
    private var pointsByItemKey: HashMap<String, ArrayList<Model_Homework.Point>> = HashMap()

    private val uiHandler = Handler()

    // Lets the size callback from the first layout pass through without recomputing card heights.
    private var firstLayout = true

    private val bubbleLayout: BubbleTipsLayout by lazy { BubbleTipsLayout(this) }

    // Collapsed card height handed to card_view, and the strip alignDelegateToBottom keeps the
    // selected region above.
    private val collapsedHeight = dp2px(80f)

    // At most one drag animation is kept; each new alignment cancels the previous one through
    // cancelDragAnimator before starting.
    private var dragAnimator: ValueAnimator? = null

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ColorExtUtils.getColor(R.color.color_33000000) }

    // Screen height minus the status bar; 0 until updateCardView or a later size change sets it.
    private var screenHeight: Int = 0

    // Expanded card height is 56% of the usable height, e.g. 2000 px gives 1120 px.
    private fun computeCardHeight() = (screenHeight * 0.56f).toInt()

    // Every cast of presenter to NewItemSearchPresenter in this class relies on this returning
    // that type.
    override fun onCreatePresenter(): BaseParentPresenter {
        return newPresenter()
    }

    fun newPresenter(): NewItemSearchPresenter {
        return NewItemSearchPresenter(this)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.homeworkdetail_check_answer_text)
    }

    override fun initData() {
        super.initData()
        // Safe casts and orEmpty turn missing or wrongly typed extras into null or empty values
        // rather than exceptions.
        searchPage = intent.getSerializableExtra(EXTRA_DATA) as? Model_ImageSearch.ImageSearchPage
        localImagePath = intent.getStringExtra(EXTRA_IMG_LOCAL_PATH).orEmpty()
        tosImageUri = intent.getStringExtra(EXTRA_IMG_TOS_URI).orEmpty()
        bannerAd = intent.getSerializableExtra(EXTRA_BANNER_AD) as? Model_Ops.BannerAd
        commercialBannerAd = intent.getSerializableExtra(EXTRA_COMMERCIAL_BANNER_AD) as? Model_Ops.BannerAd
        videoStyle = intent.getIntExtra(EXTRA_VIDEO_STYLE, 0)
        // True only when the page exists and its item list has at least one entry.
        hasItems = searchPage?.items?.isNotEmpty() == true
        if (!hasItems) {
            (presenter as NewItemSearchPresenter).handleNoResult()
        }

        PhotoSearchMonitor.instance.markPageInit()
        PhotoSearchMonitor.instance.markDataInit()
    }

    override fun initViews() {
        super.initViews()
        setSlideable(false)
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        // Routes clicks on fb_no_result to onClick, which retakes the photo.
        clickListeners(this, fb_no_result)
        setupCorrectItemView()
        if (!hasItems) {
            showNoResult()
        }
        // Only height changes after the first layout recompute the card heights.
        root_view.setOnSizeChanged { _, oldT, _, newT ->
            // 宽度变化先忽略
            if (oldT != newT && !firstLayout) {
                // Waits 500 ms for the new size to settle; the delayed block can outlive the
                // activity, so liveness is checked again inside it.
                root_view.postDelayed({
                    if (isFinishing || isDestroyed) {
                        return@postDelayed
                    }
                    screenHeight = ScreenExtUtils.getScreenHeight(this) - StatusBarUtils.getStatusBarHeight(this)
                    card_view.setHeights(screenHeight, computeCardHeight())
                    root_view.requestLayout()
                }, 500)
            }
            // Cleared after the first callback whatever its result, so only later changes take the
            // branch above.
            firstLayout = false
        }
    }

    // Called by DragTouchListener when a region's edge drag ends: hands the new cut region, with
    // both bitmap and view sizes, to buildCutRequest and starts a new search for the card at the
    // region's index.
    private fun onDragFinish(
            e: CorrectionItem
    ) {
        if (isFinishing || isDestroyed) {
            return
        }
        val cardIndex = e.getMeta().getIndex()
        
        // get search request from dragged photo
        v_correct_item.bitmap?.let { bitmap ->
            val start = e.getCutRegion().getStartPoint()
            val end = e.getCutRegion().getEndPoint()
            val request = (presenter as NewItemSearchPresenter).buildCutRequest(start, end, bitmap.width, bitmap.height, v_correct_item.width, v_correct_item.height)
            val searchRequest = SearchRequest(e.getMeta().getIndex(), tosImageUri, imageWidth, imageHeight, request)
            cardPresenter.search(searchRequest)
        }

        // getCardAt may return null, in which case no loading state is shown.
        cardPresenter.getCardAt(cardIndex)?.apply {
            showLoading()
        }
    }

    // Wires the overlay and photo view listeners, then starts loading the local photo; its decode
    // later arrives in onBitmapGet or onBitmapFail.
    private fun setupCorrectItemView() {
        v_correct_item.reset()
        v_correct_item.setOnItemClickListener(this)
        v_correct_item.setCustomTouchListener(DragTouchListener(this, {
            onDragFinish(it)
        }, tosImageUri))
        v_correct_item.setInflaterCorrectItemCompleteListener(this)
        v_correct_item.setDrawItemOrder { map -> getDrawItemOrder(map) }
        // Zoom is limited to 1.0 to 1.5, with the medium double-tap step turned off.
        pdv_image.setDoubleTapMediumValueEnable(false)
        pdv_image.mediumScale = 1.0f
        pdv_image.maximumScale = 1.5f
        pdv_image.setOnPhotoTapListener(this)
        pdv_image.setOnMatrixChangeListener(this)
        pdv_image.setOnBitmapGetListener(this)
        val uri = HImageUtils.uriTransform(localImagePath)
        pdv_image.setPhotoUri(uri)
    }

    /**
     * reorder correct items
     * 1. selected item comes first
     * 2. other items keep their original order
     */
    private fun getDrawItemOrder(correctItemMap: Map<String, CorrectItem>): List<CorrectItem> {
        val renderList: MutableList<CorrectItem> = ArrayList()
        var selectedItem: CorrectItem? = null
        for (correctItem in correctItemMap.entries) {
            if (correctItem.value.isSelected()) {
                selectedItem = correctItem.value
            } else {
                renderList.add(correctItem.value)
            }
        }
        if (selectedItem != null) {
            // put selected item first
            renderList.add(0, selectedItem)
        }
        return renderList
    }

    // The card presenter calls back when a card gets a new search result, when a card needs its
    // cut images redone, and for the third lambda, which runs callCardCollapsedIfHidden;
    // setNextHandler passes this activity on.
    private fun createCardPresenter(): NewItemSearchCardPresenter {
        return NewItemSearchCardPresenter(this, { cardIndex, oldSearchItemId, oldSearchCorrectId, imageSearchItem ->
            updateCutImgAndLocalItem(cardIndex, oldSearchItemId, oldSearchCorrectId, imageSearchItem)
        }, { cardIndex, cropImgs ->
            onPreCutImg(cardIndex, cropImgs)
        }, {
            callCardCollapsedIfHidden()
        }).apply { setNextHandler(this@NewItemSearchActivity) }
    }

    // Card state 4 recentres the selected region, state 5 collapses the card, and other states do
    // nothing, the same split as selectItem.
    private fun callCardCollapsedIfHidden() {
        when (card_view.behaviorState) {
            4 -> {
                val select = findSelectItem()
                if (select != null) {
                    alignDelegateToCenter(select)
                }
            }
            5 -> {
                card_view.collapse()
            }
            else -> {
            }
        }
    }

    // Clears that card's cut images, then cuts new ones from the overlay bitmap at the given
    // points; without a bitmap only the reset happens.
    private fun onPreCutImg(cardIndex: Int, cancelCutImg: List<Model_ImageSearch.ImageSearchPoint>) {
        (presenter as NewItemSearchPresenter).resetCutImg(cardIndex)
        v_correct_item?.bitmap?.let { bitmap ->
            (presenter as NewItemSearchPresenter).cutImg(bitmap, cancelCutImg, cardIndex)
        }
    }

    // After a card's result changes, swaps the old ids for the new ones in the presenter's cut
    // images and in the overlay; the replaceItem callback also rewrites the ids on the item's
    // meta, but only when its index equals the card index.
    private fun updateCutImgAndLocalItem(index: Int, oldSearchItemId: Long, oldSearchCorrectId: Long, imageSearchItem: Model_ImageSearch.ImageSearchItem) {
        if (isFinishing || isDestroyed) {
            return
        }
        v_correct_item?.let {
            (presenter as NewItemSearchPresenter).replaceCutImg(oldSearchItemId, oldSearchCorrectId)
            it.replaceItem(oldSearchItemId, oldSearchCorrectId, imageSearchItem.searchItemId, imageSearchItem.searchCorrectId) { correctItem ->
                val item = correctItem as? CorrectionItem
                item?.let {
                    val newCorrectMeta = item.getMeta()
                    if (newCorrectMeta != null && index == newCorrectMeta.getIndex()) {
                        item.updateSearchIds(imageSearchItem.searchItemId, imageSearchItem.searchCorrectId)
                        item.getMeta().setSearchItemId(imageSearchItem.searchItemId)
                        item.getMeta().setSearchCorrectId(imageSearchItem.searchCorrectId)
                    }
                }
            }
        }
    }

    // Binds the card deck to the search page at the current usable height, then gives the drag
    // container a threshold that depends on the card state.
    private fun updateCardView() {
        screenHeight = ScreenExtUtils.getScreenHeight(this) - StatusBarUtils.getStatusBarHeight(this)
        card_view.bindPresenter(
                supportFragmentManager,
                screenHeight,
                computeCardHeight(),
                collapsedHeight,
                cardPresenter,
                searchPage,
                null,
                0)

        drag_container_view.run {
            // Invoked on every clamp through dynamicContentMaxTop, so the drag range follows the
            // card state: expanded height in states 3 and 4, collapsed height in state 5, 0
            // otherwise.
            setOnGetDragUpThreshold {
                when (cardPresenter.getCardState()) {
                    3, 4 -> {
                        getExpandedHeight()
                    }
                    5 -> getCollapsedHeight()
                    else -> 0
                }
            }
        }
        card_view.setOnTabClickListener { currentIndex, total ->
            onTabClick(currentIndex, total)
        }
    }

    // Acts only when currentIndex equals total; then, in card state 5, collapses the card if an
    // overlay item carries that index.
    private fun onTabClick(currentIndex: Int, total: Int) {
        if (currentIndex == total) {
            for (correctItem in v_correct_item.correctItemMap.values) {
                val item = correctItem as? CorrectionItem
                item?.getMeta()?.let {
                    if (it.getIndex() == currentIndex && 5 == card_view.behaviorState) {
                        card_view.collapse()
                    }
                }
            }
        }
    }

    override fun initMenu() {
        super.initMenu()
        toolbar?.addMenuItem(R.id.homeworkdetail_menu_feedback, getString(R.string.homeworkdetail_feedback_text))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.homeworkdetail_menu_feedback) {
            // Opens the feedback screen for single-question search, logs the click and consumes
            // the event.
            ClaymoreServiceLoader.loadFirst(FeedbackService::class.java).openFeedback(this, FROM.SINGLE_QUESTION_SEARCH)
            log("homework_feedback_click", this)
            true
        } else super.onOptionsItemSelected(item)
    }

    // 解析图片失败
    override fun onBitmapFail() {
        // A failed decode is handled like an empty result: card hidden, no-result panel shown,
        // dialog at most once.
        showNoResult()
    }

    /**
     * 第一次进来的时候，引导用户拖动
     */
    override fun showFirstGuide() {
        // The flag is set only after a bubble is actually shown, so if the first item has no
        // overlay region yet the guide is tried again on a later call.
        if (DefaultSharedPs.isNewItemSearchFirstGuideShowed) {
            return
        }
        if (isFinishing || isDestroyed) {
            return
        }
        searchPage?.run {
            if (items != null) {
                items.firstOrNull()?.let { firstItem ->
                    val correctItem = v_correct_item?.findItem(firstItem.searchItemId, firstItem.searchCorrectId) as? CorrectionItem
                    correctItem?.getCutRegion()?.let {
                        val point = it.getEndPoint()
                        point?.let {
                            // The bubble's left and bottom come from the end point of the first
                            // item's cut region.
                            showBubbleTips(drag_delegate_view, it.x.toInt(), it.y.toInt())
                            DefaultSharedPs.isNewItemSearchFirstGuideShowed = true
                        }
                    }
                }
            }
        }
    }

    private fun reportSearchStatus(searchStatus: Int) {
        // Any status other than -1 and 4 counts as a result; onBitmapGet substitutes 4 for a
        // missing page, so a missing page reports no result.
        val hasResult = searchStatus != -1 && searchStatus != 4
        PhotoSearchMonitor.instance.reportSearchResult(hasResult, HSettings.photoSearchSetting().getMonitorConfig())
    }

    /**
     * Bitmap 拿到后，拿到搜索结果开始渲染，同时拿到 Bitmap 的宽高计算拖拽区域的比例
     */
    override fun onBitmapGet(bitmap: Bitmap) {
        val searchStatus = searchPage?.status ?: 4
        // Reported before the liveness check, so the monitor hears of every decode even while the
        // activity is closing.
        reportSearchStatus(searchStatus)
        if (isFinishing || isDestroyed) {
            return
        }
        logCheckResult(searchStatus)
        logVideoTeachingShown()
        // With no items nothing is laid out; initViews already showed the no-result state.
        if (!hasItems) {
            return
        }
        searchPage?.let {
            (presenter as NewItemSearchPresenter).cutImgs(bitmap, it.items)
            imageWidth = bitmap.width
            imageHeight = bitmap.height
            // Fits the image to the delegate's width, keeping aspect ratio, e.g. a 1080 px wide
            // delegate and a 1000x1500 bitmap give 1620 px.
            val screenImgHeight = (drag_delegate_view.width * 1f * imageHeight / imageWidth).toInt()

            pdv_image.layoutParams = pdv_image.layoutParams.also { it.height = screenImgHeight }
            v_correct_item.layoutParams = v_correct_item.layoutParams.also { it.height = screenImgHeight }
            // The delegate is never shorter than the container; e.g. container 1800, image 1620
            // and a 60 px tipsOffset give 1800.
            drag_delegate_view.layoutParams = drag_delegate_view.layoutParams.also { it.height = kotlin.math.max(drag_container_view.height, screenImgHeight + tipsOffset) }
            drag_container_view.requestLayout()

            // Inflation is deferred to a later message; the runnable rechecks liveness because the
            // activity may finish meanwhile.
            drag_container_view.post(CorrectItemsRunnable(this, bitmap, it))
            (presenter as NewItemSearchPresenter).fillWrongbookPoints(pointsByItemKey, imageWidth, imageHeight, it.items)
            // Bound only after imageWidth, imageHeight and pointsByItemKey are filled, all of
            // which createCardArguments reads.
            updateCardView()
        }
    }

    override fun drawCanvasMask(canvas: Canvas) {
        // Mask and items share one saved layer, so whatever blending drawItems uses acts against
        // the mask alone, not the photo below.
        val saveId = canvas.saveLayer(null, null)
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), maskPaint)
        v_correct_item.drawItems(canvas)
        canvas.restoreToCount(saveId)
    }

    // correction item 被点击的监听
    override fun onCorrectItemClicked(selectItem: Long, correctItemId: Long, clickRegionType: ClickRegion) {
        selectItem(selectItem, correctItemId, true)
    }

    // Carries the activity, bitmap and page into a posted task; the views are looked up by id only
    // when it runs.
    class CorrectItemsRunnable(
        private val activity: NewItemSearchActivity,
        private val bitmap: Bitmap,
        private val page: Model_ImageSearch.ImageSearchPage
    ) : Runnable {
        override fun run() {
            if (activity.isFinishing || activity.isDestroyed) return
            val items = activity.findViewById<CorrectItemContainerView>(R.id.v_correct_item)
            val imageView = activity.findViewById<PhotoDraweeView>(R.id.pdv_image)

            // The mapper is called back with the scale info and returns the region items to show.
            items.inflateCorrectItems(imageView, bitmap, CorrectItemsMapper(this))
        }

        /**
         * Builds region items for every page item at the bitmap's full size with the given scale
         * info, using PendingItemDismisser as item preprocessor.
         */
        class CorrectItemsMapper(private val runnable: CorrectItemsRunnable) : (ScaleInfo) -> Map<String, CorrectItem> {
            override fun invoke(scaleInfo: ScaleInfo): Map<String, CorrectItem> = CorrectionBuilder.CorrectionBuilderFactory.create()
                .setContext(runnable.activity)
                .setBitmap(runnable.bitmap)
                .setWidth(runnable.bitmap.width)
                .setHeight(runnable.bitmap.height)
                .setScaleInfo(scaleInfo)
                .setItems(runnable.page.items)
                .setItemPreprocessor(PendingItemDismisser)
                .build()

            object PendingItemDismisser : (CorrectionItem) -> Unit {
                override fun invoke(item: CorrectionItem) {
                    if (item.status.value == 0) { // 状态值为0时移除该小题框
                        item.dismiss()
                    }
                }
            }
        }
    }

    // offsetTopAndBottom takes a delta, so top minus the current top moves the view to the
    // animated value, e.g. top 100 at value 140 shifts it by 40.
    class OffsetAnimatorListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val top = animation.animatedValue as Int
            ViewCompat.offsetTopAndBottom(view, top - view.top)
        }
    }

    // Log message built only when invoked.
    class CardStateChangedMessage(private val state: Int) : () -> String {
        override fun invoke(): String = "onCardStateChanged state=$state"
    }

    // Moves the view from its current top by offset over 200 ms; the animator is kept so
    // cancelDragAnimator can stop it.
    private fun animateDragBy(view: View, offset: Int) {
        val startOffset = view.top
        val valueAnimator = ValueAnimator.ofInt(startOffset, startOffset + offset)
        valueAnimator.addUpdateListener(OffsetAnimatorListener(view))
        valueAnimator.duration = 200
        valueAnimator.start()
        dragAnimator = valueAnimator
    }

    private fun cancelDragAnimator() {
        dragAnimator?.takeIf { it.isRunning }?.cancel()
        dragAnimator = null
    }

    override fun onPhotoTap(view: View, x: Float, y: Float) {
        v_correct_item?.clearSelection()
    }

    /**
     * 选中切图结果
     */
    private fun selectItem(newItemId: Long, correctItemId: Long, scrollCardDeck: Boolean) {
        // Nothing happens when no overlay item matches the ids or the match isn't a
        // CorrectionItem.
        v_correct_item?.findItem(newItemId, correctItemId)?.let {
            val item = it as? CorrectionItem
            item?.let {
                v_correct_item?.selectItem(newItemId, correctItemId)
                // True from an overlay click, so the deck follows the region; false from
                // onItemDeselected, where the card side drives the change.
                if (scrollCardDeck) {
                    card_view.setCurItemAt(item.getMeta().getIndex())
                }
                when (card_view.behaviorState) {
                    4 -> alignDelegateToCenter(item)
                    5 -> card_view.collapse()
                    else -> {
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the animator and drops pending handler callbacks before the base class tears the
        // page down.
        cancelDragAnimator()
        uiHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        NewItemSearchCardView.forbidConnectNext()
        // release memory cache
        FrescoHelper.forbidUseCacheByUrl(localImagePath)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun pauseCardPresenter() {
        cardPresenter?.apply {
            pause()
            stop()
        }
    }

    override fun resumeCardPresenter() {
        cardPresenter?.refresh(null)
    }

    override fun onDetachedFromWindow() {
        cardPresenter?.apply {
            release()
        }
        super.onDetachedFromWindow()
    }

    // Card-side selection change: cutImgNew and cutImgOld are used as the item and correct ids,
    // selected without moving the deck, then that card is refreshed.
    override fun onItemDeselected(cardIndex: Int, cutImgNew: Long, cutImgOld: Long, nextItemId: Int) {
        if (isFinishing || isDestroyed) {
            return
        }
        selectItem(cutImgNew, cutImgOld, false)
        cardPresenter?.refresh(cardIndex)
    }

    // Per-card bundle of shared image data, plus wrong-book points looked up with the same
    // joined-id key as pointsByItemKey; that entry is left out when none were stored.
    override fun createCardArguments(cardIndex: Int, pages: Int, imgItem: Model_ImageSearch.ImageSearchItem): Bundle {
        return Bundle().apply {
            putString("img_uri", tosImageUri)
            putInt("item_index", cardIndex)
            putSerializable("imgs_cut", (presenter as NewItemSearchPresenter).getCutImgs())
            putSerializable("banner_ad", bannerAd)
            putSerializable("commercial_banner_ad", commercialBannerAd)
            putSerializable("video_style", videoStyle)
            putInt("video_style", videoStyle)
            putInt("image_width", imageWidth)
            putInt("image_height", imageHeight)
            pointsByItemKey?.get("${imgItem.searchItemId}${imgItem.searchCorrectId}")?.apply {
                putSerializable("points_for_wrongbook", this)
            }
        }
    }

    // Without a selected region nothing moves; state 4 centres it in the space above the expanded
    // card, state 5 keeps its bottom above the collapsed card.
    override fun onCardStateChanged(newState: Int) {
        HLogger.tag("module-homeworkcorre").d { "onCardStateChanged newState: $newState" }
        val item = findSelectItem() ?: return
        when (newState) {
            4 -> {
                alignDelegateToCenter(item)
            }
            5 -> {
                alignDelegateToBottom(item)
            }
            else -> {
            }
        }
    }

    // Returns the first selected CorrectionItem in map order, or null.
    private fun findSelectItem(): CorrectionItem? {
        val correctItems = v_correct_item.correctItemMap.values
        for (correctItem in correctItems) {
            val item = correctItem as? CorrectionItem
            if (item?.isSelected() == true) {
                return item
            }
        }
        return null
    }

    private fun getExpandedHeight(): Int {
        return computeCardHeight()
    }

    private fun getCollapsedHeight(): Int {
        return collapsedHeight
    }

    // 将新选中的切图结果拖拽至卡槽中心位置
    private fun alignDelegateToCenter(item: CorrectionItem) {
        // delegate view 高度不超过拖拽容器高度减去卡槽高度时无需移动
        val delegateViewRealHeight = drag_delegate_view.realTargetViewHeight
        val canAlign2CenterMaxHeight = drag_container_view.height - getExpandedHeight()
        if (delegateViewRealHeight <= canAlign2CenterMaxHeight) {
            return
        }
        cancelDragAnimator()
        // E.g. container 1800 and expanded card 1008 leave 792 px, centre 396; an item with
        // centerY 900 asks for top -504 before clamping.
        val centerOffset = canAlign2CenterMaxHeight / 2
        val itemBounds = item.getDrawable().bounds
        val offset = drag_delegate_view.top
        // clampTopOffset keeps the top between 0 and the lowest top that still keeps the photo
        // bottom in the free space.
        val finalOffset = drag_container_view.clampTopOffset(centerOffset - itemBounds.centerY())
        val translation = finalOffset - offset
        animateDragBy(drag_delegate_view, translation)
    }

    private fun alignDelegateToBottom(item: CorrectionItem) {
        // delegate view 高度不超过拖拽容器高度减去卡槽高度时无需移动
        val delegateViewRealHeight = drag_delegate_view.realTargetViewHeight
        val canAlign2CenterMaxHeight = drag_container_view.height - getExpandedHeight()
        if (delegateViewRealHeight <= canAlign2CenterMaxHeight) {
            return
        }
        cancelDragAnimator()
        // E.g. container 1800 and collapsed card 240 give 1560; an item with bottom 1700 asks for
        // top -140 before clamping.
        val bottomOffset = drag_container_view.height - getCollapsedHeight()
        val itemBounds = item.getDrawable().bounds
        val offset = drag_delegate_view.top
        val finalOffset = drag_container_view.clampTopOffset(bottomOffset - itemBounds.bottom)
        val translation = finalOffset - offset
        animateDragBy(drag_delegate_view, translation)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fb_no_result -> {
                retakePhoto()
            }
            else -> {
            }
        }
    }

    private fun retakePhoto() {
        // Refused with a toast when the RTC service reports the camera isn't free; otherwise
        // closes this page and opens the camera with FLAG_ACTIVITY_CLEAR_TOP.
        if (!ClaymoreServiceLoader.loadFirst(IRtcService::class.java).isRTCCameraFree()) {
            showToast(resources.getString(R.string.basebiz_cannot_enter))
            return
        }
        logPhotoTakeClick()
        finish()
        ClaymoreServiceLoader.loadFirst(IHomeworkSubmitService::class.java).startTakePhotoUIForSingleSearch(this, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    // Views change on every call; the dialog shows only once per activity.
    private fun showNoResult() {
        card_view.visibility = View.GONE
        no_result_container.visibility = View.VISIBLE

        if (noResultShown) return
        noResultShown = true
        // show no result popup
        NoResultDialog(this).show()
    }

    private fun logPhotoTakeClick() {
        log("photo_take_click", this)
    }

    override fun getPageInfo(): PageInfo? {
        // Created once, copying homework_id from the previous page into both params and extras;
        // card type entries are refreshed on every call.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("homework_search_detail")
            val fromPage = fromPageInfo
            if (fromPage != null) {
                fromPage.extras?.get("homework_id")?.toString()?.let {
                    curPageInfo?.apply {
                        params.put("homework_id", it)
                        extras.put("homework_id", it)
                    }
                }
            }
        }
        searchPage?.run {
            curPageInfo?.apply {
                val cardType = (presenter as NewItemSearchPresenter).getCardType(this@run)
                addOrReplaceParams("homework_result", cardType)
                addOrReplaceParams("card_type", cardType)
                extras.put("card_type", cardType)
            }
        }
        return curPageInfo
    }

    /**
     * 拦截处理事件 重点： 在事件还原 传递 drag delegate view 手势 onTouchEvent 之前 隐藏气泡操作
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        hideBubbleTips()
        return super.dispatchTouchEvent(ev)
    }

    private fun showBubbleTips(viewGroup: FrameLayout, left: Int, bottom: Int) {
        val bubbleTipsLayout = bubbleLayout
        val context = NCAppContext.getAppContext()
        bubbleTipsLayout.show(viewGroup, context.getString(R.string.homeworkdetail_questioncard_bubble_tips), left, bottom)
    }

    private fun hideBubbleTips() {
        bubbleLayout.dismiss()
    }

    private fun logCheckResult(status: Int) {
        // Logs only when the previous page passed a uu_id, which also ends the timer under that
        // key; hit or miss follows the same -1 and 4 rule as reportSearchStatus, and misses also
        // carry the raw status.
        val uuId = fromPageInfo?.extras?.get("uu_id")?.toString() ?: return
        val duration = TimeTracker.endTrack(uuId)
        val event = Event.create("homework_check_result")
                .addParams("is_rotate", fromPageInfo?.params?.getInt("is_rotate").toString())
                .addParams("duration", duration.toString())
                .addParams("growth_deepevent", "1")
                .addParams("uu_id", uuId)
        if (status != -1 && status != 4) {
            event.addParams("check_result", "hit_result")
        } else {
            event.addParams("response_status", status)
            event.addParams("check_result", "missed_result")
        }
        event.log(this)
    }

    private fun logVideoTeachingShown() {
        // 统计视频讲解个数
        val videoIds = LinkedHashSet<String>()
        searchPage?.apply {
            items?.forEach {
                it.items.forEach { knowledge ->
                    knowledge.itemVideos.forEach { video ->
                        videoIds.add(video.vid)
                    }
                }
            }
        }
        val hasVideo = videoIds.isNotEmpty()
        log("homework_photo_detail", this,
            "has_video_teaching" to if (hasVideo) "yes" else "no",
            "video_num" to videoIds.size.toString())
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_activity_new_item_search
    }

    companion object {

        private const val EXTRA_DATA = "extra_data"
        private const val EXTRA_IMG_LOCAL_PATH = "extra_img_local_path"
        private const val EXTRA_IMG_TOS_URI = "extra_img_tos_uri"
        private const val EXTRA_BANNER_AD = "extra_banner_ad"
        private const val EXTRA_COMMERCIAL_BANNER_AD = "extra_commercial_banner_ad"
        private const val EXTRA_VIDEO_STYLE = "extra_video_style"
        /**
         * Extra height added below the image in onBitmapGet when sizing the delegate.
         */
        private val tipsOffset = dp2px(20f)

        /**
         * Packs the arguments into the extras initData reads; the page and ads travel as
         * Serializable extras.
         */
        fun start(context: Context, imgLocalPath: String, imgTOSUri: String, result: Model_ImageSearch.ImageSearchPage?, bannerAd: Model_Ops.BannerAd?, commercialBannerAd: Model_Ops.BannerAd?, videoStyle: Int) {
            val intent = Intent(context, NewItemSearchActivity::class.java).apply {
                putExtra(EXTRA_DATA, result)
                putExtra(EXTRA_IMG_LOCAL_PATH, imgLocalPath)
                putExtra(EXTRA_IMG_TOS_URI, imgTOSUri)
                putExtra(EXTRA_BANNER_AD, bannerAd)
                putExtra(EXTRA_COMMERCIAL_BANNER_AD, commercialBannerAd)
                putExtra(EXTRA_VIDEO_STYLE, videoStyle)
            }
            context.startActivity(intent)
        }

    }
}
