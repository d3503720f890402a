/*
 * Shows one homework page photo on a MarkBoard, with boxes drawn by a MarkBoardPresenter, and
 * links taps on those boxes to a CardContainerFragment of question cards. After the constructor
 * inflates the layout, init must run before any other call: it stores the page data and callbacks,
 * builds the card container around a CorrectionCard and attaches the presenter. loadImage then
 * leads to onBitmapLoaded, which records the image size and cuts out question images that later go
 * into each card's arguments. A box tap goes through onItemClicked, which zooms the board toward
 * the box, opens the card and logs events. Card callbacks such as onAnswerSubmitted, onResume and
 * onPause feed selection and zoom back to the board.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.photosearch.markboard.markboard.MarkBoard
import com.bytedance.photosearch.markboard.scale.PinchImageView
import com.bytedance.photosearch.markboard.widget.BaseWidget
import com.welsato.android.h.parent.R
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import com.welsato.common.homework.device.WrongItemHelper
import com.welsato.common.homework.device.correction.WrongItem
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageStack2
import com.welsato.common.ui.extutils.getAppScreenHeight
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework.LampHomeworkItem
import com.welsato.h.model_lamp_homework.proto.Model_Lamp_Homework.LampHomeworkPage
import com.welsato.h.model_ops.proto.Model_Ops.BannerAd
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.homeworkdetail.device.helper.AudioPlayerBridge
import com.welsato.parent.module.homeworkdetail.device.model.ItemAnnotationV2Wrapper
import com.welsato.parent.module.homeworkdetail.device.photosearchsdk.markboard.MarkBoardPresenter
import com.welsato.parent.module.homeworkdetail.device.photosearchsdk.markboard.pinchScale
import com.welsato.parent.module.questioncard_device.cardcontainer.CardActions
import com.welsato.parent.module.questioncard_device.cardcontainer.CardContainerFragment
import com.welsato.parent.module.questioncard_device.questionitem.SearchIndex
import com.welsato.uikit.widget.layout.PageScrollTab
import com.cyrerio.photosearchbiz.core.ext.postDelayedOnMain
import java.io.Serializable
import java.util.HashMap

/**
 * Acts as the board's bitmap listener, its pinch listener and the controller and card actions for
 * the card container, so the card presenter calls back into this view.
 */
class CorrectionResultGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), MarkBoard.OnBitmapGetListener,
    PinchImageView.h, CorrectionController, CardActions {

    /**
     * Tags the current page's tracking extras with "slide" when the user switches to a different
     * tab. Tapping the tab that is already current leaves the tag as it is.
     */
    class SlideTrackListener : PageScrollTab.OnTabClickListener {
        override fun onTabClick(
            parent: PageScrollTab,
            cur: View,
            curIndex: Int,
            next: View?,
            nextIndex: Int
        ): Boolean {
            if (curIndex != nextIndex) {
                PageStack2.peekPage()?.pageInfo?.extras?.put("track_show_type", "slide")
            }
            return false
        }
    }

    /**
     * Created in init, so touching it earlier (for example in onBitmapLoaded or
     * buildCardArguments) throws because the lateinit property is unset.
     */
    private lateinit var imgCuter: QuestionImageCutter

    val markBoard: MarkBoard

    private var cardContainer: CardContainerFragment? = null
    /**
     * Stays 0 until onBitmapLoaded runs, and cards built before that get 0 as the image size.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    private lateinit var imageSearchPage: Pb_SEARCH_SDK.ImageSearchPage
    private lateinit var homeworkPage: LampHomeworkPage

    private var bannerAd: BannerAd? = null
    private var commercialBannerAd: BannerAd? = null
    private var videoStyle = 0
    private lateinit var targetFragmentManager: FragmentManager
    private var listener: CorrectionView? = null

    // 调整画框时候的高度
    var adjustHighlightPositionOffsetHeight = 0

    // 调整画框时候的基线
    var adjustHighlightPositionBaseLine = 0

    /**
     * Guards setFullScreen so the margin callbacks fire only when the state actually changes, not
     * on every click.
     */
    private var fullScreen = false
    var onFullScreenMargin: (() -> Unit)? = null
    var offFullScreenMargin: (() -> Unit)? = null
    /**
     * When it matches a tapped item, onItemClicked returns at once, with no card, zoom or logging.
     */
    var onItemClickIntercept: ItemMatcher? = null
    private var trackHandler: ITrackHandler? = null

    private var initialized = false

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.homeworkdetail_device_layout_correction_result_view, this, true)
        markBoard = findViewById(R.id.mark_board)

        // Selection is cleared both before and after the listeners are wired, so the board starts
        // with no highlighted widget.
        markBoard.removeSelectedWidget()
        markBoard.backgroundContainerView.a(this)
        // A null widget means the tap hit nothing, so the selection is cleared. A real widget is
        // mapped through the presenter's box info to item and correction ids and handled like any
        // item click, but only after init has attached the presenter.
        val interactListener = { widget: BaseWidget? ->
            if (widget == null) {
                markBoard.removeSelectedWidget()
            }
            markBoard.invalidateView()
            if (widget != null) {
                getDeviceDetailRenderDriver()?.getBoxInfo(widget.index)?.let { boxInfo ->
                    onItemClicked(boxInfo.searchItemId, boxInfo.searchCorrectId)
                }
            }
        }
        markBoard.setOnWidgetSelectListener(interactListener)
        markBoard.onBitmapGetListener = this
        markBoard.removeSelectedWidget()
        initialized = true
    }

    /**
     * Defaults to true until init replaces it. onBitmapLoaded, showQuestionCard,
     * onAnswerSubmitted, setItemSelectedWithAnimation and getWrongItem return early when it
     * reports false.
     */
    private var ifOuterContainerLifeValid: () -> Boolean = { true }
    private fun isOuterContainerValid() = ifOuterContainerLifeValid.invoke()

    private var renderCorrectionItemInvoke: () -> Boolean = { true }
    private var annoMap: HashMap<String, LampHomeworkItem> = hashMapOf()
    fun init(
        correctionResultFragmentView: CorrectionView,
        index: Int,
        imageSearchPage: Pb_SEARCH_SDK.ImageSearchPage,
        fragmentManager: FragmentManager,
        trackerhandler: ITrackHandler,
        imgCuterLifecycleOwner: LifecycleOwner,
        imgCutIf: (Pb_SEARCH_SDK.ImageSearchItemV2) -> Boolean,
        ifOuterContainerLifeValid: () -> Boolean,
        bannerAd: BannerAd?,
        commercialBannerAd: BannerAd?,
        videoStyle: Int,
        netImageUrl: String,
        renderCorrectionItemInvoke: () -> Boolean,
        annoMap: HashMap<String, LampHomeworkItem>,
        cardId: Long,
        homeworkData: LampHomeworkPage
    ) {
        this.imageSearchPage = imageSearchPage
        this.targetFragmentManager = fragmentManager
        this.trackHandler = trackerhandler
        this.listener = correctionResultFragmentView
        imgCuter = QuestionImageCutter(imgCutIf, imgCuterLifecycleOwner)
        this.ifOuterContainerLifeValid = ifOuterContainerLifeValid
        this.bannerAd = bannerAd
        this.commercialBannerAd = commercialBannerAd
        this.videoStyle = videoStyle
        this.renderCorrectionItemInvoke = renderCorrectionItemInvoke
        this.annoMap = annoMap
        this.homeworkPage = homeworkData

        // The presenter takes this view twice and receives the tracking handler as its next
        // handler in the chain.
        val cardPresenter = CorrectionCard(this, this, cardId)
        cardPresenter.setNextHandler(trackerhandler)
        val cardContainer = CardContainerFragment.newInstance(
            cardPresenter,
            imageSearchPage,
            null,
            annoMap
        )
        val inflater = LayoutInflater.from(context)
        // Builds the card views ahead of time so the first showCard does not have to inflate them.
        cardContainer.preloadView(inflater, false)
        cardContainer.setTabClickListener(SlideTrackListener())
        // Cancelling from the card container dismisses it with state loss allowed, the same way
        // clearSelection does.
        cardContainer.onCallCanel = {
            cardContainer.dismissAllowingStateLoss()
        }
        this.cardContainer = cardContainer
        // The presenter is created only here, so getDeviceDetailRenderDriver returns null and all
        // box lookups do nothing until init has run.
        val driver = MarkBoardPresenter(markBoard)
        markBoard.renderDriver = driver
        driver.setPageData(imageSearchPage, homeworkData)
        markBoard.layoutMarkBoard()
    }

    /**
     * Ignored once the outer container is no longer valid, so no cutting or progress update
     * happens for a closed page.
     */
    override fun onBitmapLoaded(bitmap: Bitmap) {
        if (!isOuterContainerValid()) return

        imageWidth = bitmap.width
        imageHeight = bitmap.height

        // Cuts every item of the page out of the full bitmap, and buildCardArguments later passes
        // the resulting paths to each card.
        imgCuter.cutAllQuestions(bitmap, imageSearchPage.itemV2S)
        listener?.setProgress(bitmap.width, bitmap.height)
    }

    /**
     * Does nothing when the board's driver is not a MarkBoardPresenter, which is the case before
     * init.
     */
    fun setPhotoUri(photoUri: String) {
        (markBoard.renderDriver as? MarkBoardPresenter)?.setPhotoUri(photoUri)
    }

    /**
     * Shows the page's photo: the board loads it as its background (onBitmapLoaded follows).
     */
    fun loadImage(photoUri: String) {
        setPhotoUri(photoUri)
        markBoard.refresh()
    }

    fun destroy() {
        // Clears only messages posted to this view's own handler.
        handler.removeCallbacksAndMessages(null)
        getCardPresenter()?.unregisterBackgroundListener()
    }

    private fun getCardPresenter(): CorrectionCard? {
        return cardContainer?.presenter as? CorrectionCard
    }

    private val handler = Handler()
    fun onItemClicked(searchItemId: Long, searchCorrectId: Long) {
        // Copied into a local so the null check and the matches call see the same interceptor.
        val x = onItemClickIntercept
        if (x != null && x.matches(searchItemId, searchCorrectId)) return

        // Marks that the card was opened by tapping the image. onAnswerSubmitted keeps this value
        // because it writes "slide" only when no type is set yet.
        PageStack2.peekPage()?.pageInfo?.extras?.put("track_show_type", "click_img")
        setFullScreen(true)

        QuestionCardTracker.setImgKey(searchItemId, searchCorrectId)

        logAutoCorrectClick(searchItemId, searchCorrectId)

        // The zoom is started before the card is shown, so the board moves while the card appears.
        animateToFullScreen(true)

        showAndHighlightItem(searchItemId, searchCorrectId)

        logCalculateClick(searchItemId, searchCorrectId)

        listener?.onRefresh()
    }

    /**
     * Both branches animate over 300 ms. Turning it on scrolls the selected widget into a target
     * rect at the top of the view whose height is 30% of the screen minus the status bar: with a
     * 2340 px screen and an 80 px bar, 2260 - 1582 gives 678 px. Turning it off pans back to the
     * origin at scale 1.
     */
    private fun animateToFullScreen(active: Boolean) {
        val duration = 300L
        if (active) {
            val screenHeight = getAppScreenHeight(context) - StatusBarUtils.getStatusBarHeight(context)
            markBoard.scrollToSelectedWidget(
                RectF(
                    0f,
                    0f,
                    width.toFloat(),
                    (screenHeight - (screenHeight * 0.7f).toInt()).toFloat()
                ),
                duration
            )
        } else {
            markBoard.translateAndScale(0f, 0f, 1f, duration)
        }
    }

    private fun setFullScreen(isTurnOnFullScreen: Boolean) {
        if (isTurnOnFullScreen && !fullScreen) {
            onFullScreenMargin?.invoke()
            fullScreen = true
        } else if (!isTurnOnFullScreen && fullScreen) {
            offFullScreenMargin?.invoke()
            fullScreen = false
        }
    }

    private fun showAndHighlightItem(searchItemId: Long, searchCorrectId: Long) {
        // If the board is zoomed in, it first animates back to scale 1 and opens the card only
        // after the same 300 ms, so the card does not appear over a moving board. The listener is
        // told about the selection right away in both cases.
        if (markBoard.pinchScale() > 1f) {
            markBoard.translateAndScale(0f, 0f, 1f, 300L)
            postDelayedOnMain(300L) {
                showQuestionCard(searchItemId, searchCorrectId)
            }
        } else {
            showQuestionCard(searchItemId, searchCorrectId)
        }

        listener?.selectItem(searchItemId, searchCorrectId)
    }

    private fun showQuestionCard(searchItemId: Long, searchCorrectId: Long) {
        // Checked at show time because the card may open 300 ms later, after the outer container
        // has gone.
        if (isOuterContainerValid()) {
            cardContainer?.showCard(
                targetFragmentManager, SearchIndex(searchItemId, searchCorrectId)
            )
        }
    }

    /**
     * Logs only items flagged as auto-corrected. The subject code is mapped to a label, with codes
     * 1 to 3 named and every other code falling into the last label.
     */
    private fun logAutoCorrectClick(searchItemId: Long, searchCorrectId: Long) {
        imageSearchPage.itemV2S?.firstOrNull {
            it.searchItemId == searchItemId && it.searchCorrectId == searchCorrectId
        }?.run {
            if (autoCorrected) {
                log(
                    "auto_correct_postion_click",
                    trackHandler,
                    "question_id" to searchItemId.toString(),
                    "position" to "zuoda",
                    "subject" to
                            when (subject) {
                                1 -> "语文"
                                2 -> "数学"
                                3 -> "英语"
                                else -> "其他"
                            }
                )
            }
        }
    }

    private fun logCalculateClick(searchItemId: Long, searchCorrectId: Long) {
        // Unlike logAutoCorrectClick, this reads itemV2S without a null-safe call and returns
        // quietly when no item matches both ids.
        val correctionCard = imageSearchPage.itemV2S.firstOrNull {
            it.searchItemId == searchItemId && it.searchCorrectId == searchCorrectId
        } ?: return
        val item = correctionCard.solveItem
        // Only items whose autoSolveType is 7 produce this event.
        if (item != null && item.autoSolveType == 7) {
            val questionId = correctionCard.searchItemId
            var homeworkId: String? = PageStack2.peekPage()?.pageInfo?.extras?.get("homework_id")?.toString()
            // Falls back to the previous page's extras when the current page has no homework id,
            // and an empty id counts as missing too.
            if (homeworkId.isNullOrEmpty()) {
                homeworkId = PageStack2.peekPage()?.fromPageInfo?.extras?.get("homework_id")?.toString()
            }

            log(
                "homework_calculate_click",
                trackHandler,
                "homework_id" to homeworkId,
                "question_id" to questionId,
                "item_type" to correctionCard.solveItem?.autoSolveType,
                "result" to if (correctionCard.correctResult == 1) "right" else "wrong"
            )
        }
    }

    /**
     * Brings the board back to rest: the card presenter checks its layer view and flushes pending
     * time, the listener is told the card closed, the selection is cleared and the zoom animates
     * back to scale 1.
     */
    override fun onResume() {
        getCardPresenter()?.run {
            checkLayerView()
            unregisterBackgroundListener()
            markPendingTimeFlush()
        }

        listener?.onDismiss()

        markBoard.resetSelection()
        animateToFullScreen(false)
    }

    /**
     * Only the margin state is switched off here. The board zoom is reset in onResume, not in this
     * method.
     */
    override fun onPause() {
        setFullScreen(false)
        getCardPresenter()?.recordCurrentPosition(null)
    }

    override fun onAnswerSubmitted(
        index: Int,
        searchItemId: Long,
        searchCorrectId: Long,
        answerState: Int
    ) {
        if (!isOuterContainerValid()) return
        // Sets "slide" only when no show type is recorded yet, so a "click_img" from onItemClicked
        // survives.
        PageStack2.peekPage()?.pageInfo?.extras?.run {
            if (get("track_show_type") == null) {
                put("track_show_type", "slide")
            }
        }
        getCardPresenter()?.recordCurrentPosition(index)

        // Keeps the board's highlighted box in step with the card the user is now on, by looking
        // up the presenter's box id for the two ids.
        updateSelectWidget(searchItemId, searchCorrectId)

        listener?.selectItem(searchItemId, searchCorrectId)

        AudioPlayerBridge.stopPlayback()
    }

    private fun updateSelectWidget(searchItemId: Long, searchCorrectId: Long) {
        val driver = getDeviceDetailRenderDriver()
        if (driver != null) {
            val boxId = driver.findBoxId(searchItemId, searchCorrectId)
            markBoard.setSelectWidget(boxId)
        }
    }

    override fun buildCardArguments(
        index: Int,
        total: Int,
        imageSearchItem: Pb_SEARCH_SDK.ImageSearchItemV2?
    ): Bundle {
        return Bundle().apply {
            putInt("item_index", index)
            putSerializable("banner_ad", bannerAd as Serializable?)
            putSerializable("commercial_banner_ad", commercialBannerAd as Serializable?)
            putInt("video_style", videoStyle)
            // Marks the final card. With total 5, only index 4 gets true, and with total 0 no
            // index gets true.
            putBoolean("is_last_item", index == total - 1)
            // Uses the paths collected by the cutter at the moment the card is built, so cards
            // built before onBitmapLoaded may get an empty or partial set.
            putSerializable("imgs_cut", imgCuter.getImagePaths() as Serializable?)
            putInt("image_width", imageWidth)
            putInt("image_height", imageHeight)
        }
    }

    override fun onCardSelected(index: Int) {
        AudioPlayerBridge.stopPlayback()
    }

    override fun onLoadFailed() {}


    override fun setItemSelectedWithAnimation(
        searchItemId: Long,
        searchCorrectId: Long,
        selected: Boolean,
        animate: Boolean
    ) {
        if (!isOuterContainerValid()) return

        // Passes the selected flag to the presenter's correct result for that item and uses the
        // same flag to show or hide the listener's loading state.
        getDeviceDetailRenderDriver()?.updateCorrectResult(searchItemId, searchCorrectId, selected)

        listener?.setLoading(selected)
    }

    override fun refresh() {
    }

    override fun clearSelection() {
        cardContainer?.dismissAllowingStateLoss()
    }

    override fun isEditing(): Boolean {
        // An empty item list also returns true, because all is true when there are no elements.
        return imageSearchPage.itemV2S.all { it.correctResult == 1 }//return true -> no wrong items
    }

    override fun release() {
        // Sets the container's behavior state to 3, if the container and its behavior exist.
        cardContainer?.getBehavior()?.state = 3
    }

    override fun setItemSelected(searchItemId: Long, searchCorrectId: Long, selected: Boolean) {
        getDeviceDetailRenderDriver()?.updateAnnotation(searchItemId, searchCorrectId, selected)
    }

    override fun getWrongItem(searchItemId: Long, searchCorrectId: Long): WrongItem {
        // The same empty WrongItem, with both sizes 0.0, comes back when the container is invalid,
        // no item matches or the background bitmap is not loaded yet. Otherwise the item is
        // converted using the real bitmap size.
        if (!isOuterContainerValid()) return WrongItem(arrayListOf(), 0.0, 0.0)
        val searchItem = imageSearchPage.itemV2S.firstOrNull {
            it.searchItemId == searchItemId &&
                    it.searchCorrectId == searchCorrectId
        }
        val backgroundBitmap = markBoard.backgroundBitmap
        if (backgroundBitmap != null && searchItem != null) {
            return WrongItemHelper.toWrongItem(searchItem, backgroundBitmap.width, backgroundBitmap.height)
        }
        return WrongItem(arrayListOf(), 0.0, 0.0)
    }

    override fun submit() {
        listener?.showLoading()
    }

    override fun reset() {
        listener?.hideLoading()
    }

    fun getEditAnnos(): List<ItemAnnotationV2Wrapper>? {
        return cardContainer?.run {

            val res = arrayListOf<ItemAnnotationV2Wrapper>()
            // The return inside ifEmpty leaves getEditAnnos itself, so no cards gives null. Cards
            // whose controller is not a ManualCorrectionCard are skipped, so the list can still be
            // empty when cards exist.
            getItems().ifEmpty { return null }.forEach { card ->
                (card.getController() as? ManualCorrectionCard)?.run {
                    res.add(refreshTrackParams())
                }
            }
            res
        }
    }

    /**
     * Forwards the board's pinch callback to onPinchChanged.
     */
    override fun a(v: PinchImageView) = onPinchChanged(v)

    fun onPinchChanged(view: PinchImageView) {
        // Each pinch change asks the outer callback whether items may be edited again and passes
        // that to the listener.
        val enabled = renderCorrectionItemInvoke()
        listener?.setEditable(enabled)
    }

    /**
     * Re-reads the same enable flag as onPinchChanged but applies it to the presenter. Disabling
     * also clears the board's selection, and the board is redrawn even when no presenter is
     * attached yet.
     */
    fun refreshRender() {
        val enabled = renderCorrectionItemInvoke()
        val driver = getDeviceDetailRenderDriver()
        if (driver != null) {
            driver.setEnabled(enabled)
            if (!enabled) markBoard.resetSelection()
        }
        markBoard.invalidateView()
    }

    /**
     * markboard renderer
     */
    private fun getDeviceDetailRenderDriver(): MarkBoardPresenter? {
        return markBoard.renderDriver as? MarkBoardPresenter
    }
}
