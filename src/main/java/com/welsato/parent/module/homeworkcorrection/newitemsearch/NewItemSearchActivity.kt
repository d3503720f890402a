/*
 * Shows one photo-search result: the local photo with a frame over each found item, plus a sheet
 * of result cards, one per item. initData reads the intent extras and initViews loads the photo.
 * When the bitmap decodes, onBitmapGet reports tracking, sizes the image and the overlay to the
 * bitmap's aspect ratio, builds the items, fills the per-item points and binds the card view.
 * After that, a tap on a frame and a swipe to a card page both go through selectCorrectItem, so
 * the frame and the card stay in step. Card state changes scroll the image so the selected frame
 * stays visible. Dragging a frame produces a cut request for cardPresenter, whose callbacks then
 * replace the matching overlay item.
 */
package com.welsato.parent.module.homeworkcorrection.newitemsearch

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
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.correction.correctitem.ClickRegion
import com.welsato.common.homework.correction.correctitem.CorrectItem
import com.welsato.common.homework.correction.create.CorrectItemBuilder
import com.welsato.common.homework.correction.create.NewModeCorrectItem
import com.welsato.common.homework.correction.widget.CorrectItemContainerView
import com.welsato.common.homework.photodraweeview.OnPhotoTapListener
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.image.FrescoHelper
import com.welsato.common.image.HImageUtils
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.webview.cache.WebViewCache
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.homeworkcorrection.correction.NoResultDialog
import com.welsato.parent.module.homeworkcorrection.newitemsearch.widget.BubbleTipsLayout
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import com.welsato.parent.module.questioncard.cardcontainer.CardContainerListener
import com.welsato.parent.module.questioncard.cardcontainer.CardPresenter
import com.welsato.parent.module.rtc.api.IRtcService
import kotlinx.android.synthetic.main.activity_new_item_search.*
import java.io.Serializable
import kotlin.math.max

/**
 * 单题搜索结果页：在原图上展示题目框，并用卡片展示搜索结果
 */
class NewItemSearchActivity : BaseMVPParentActivity<BaseParentView, NewItemSearchPresenter>(), View.OnClickListener,
        CorrectItemContainerView.OnInflaterCorrectItemCompleteListener, CorrectItemContainerView.OnItemClickListener2,
        PhotoDraweeView.BitmapGetListener, PhotoDraweeView.OnMatrixChangeListener, OnPhotoTapListener,
        CardContainerListener {

    companion object {

        /**
         * Added below the image height when onBitmapGet sizes drag_delegate_view, so the draggable
         * area reaches 20dp past the image unless the container is already taller.
         */
        private val dragExtraHeight = dp2px(20f)
        private const val EXTRA_IMAGE_LOCAL_PATH = "extra_img_local_path"
        private const val EXTRA_IMAGE_TOS_URI = "extra_img_tos_uri"
        private const val EXTRA_DATA = "extra_data"
        private const val EXTRA_BANNER_AD = "extra_banner_ad"
        /**
         * Packs the result page, local image path, uploaded image URI and optional banner ad into
         * the intent. initData reads page and ad back with getSerializableExtra and a safe cast,
         * so a missing or mistyped extra comes back as null.
         */
        fun start(
                context: Context,
                imgLocalPath: String,
                imgTOSUri: String,
                page: Model_ImageSearch.ImageSearchPage?,
                bannerAd: Model_Ops.BannerAd?) {
            var intent = Intent(context, NewItemSearchActivity::class.java)
            intent?.putExtra(EXTRA_DATA, page)
            intent?.putExtra(EXTRA_IMAGE_LOCAL_PATH, imgLocalPath)
            intent?.putExtra(EXTRA_IMAGE_TOS_URI, imgTOSUri)
            intent?.putExtra(EXTRA_BANNER_AD, bannerAd)
            context.startActivity(intent)
        }
    }

    /**
     * Screen height minus status bar height. Set in updateCardView and after a root resize, so it
     * stays 0 until the bitmap has been handled, and getCardHeight returns 0 until then.
     */
    var contentHeight: Int = 0

    /**
     * Null when the extra is missing or of another type; hasItems is then false and no overlay or
     * cards are built.
     */
    private var searchPage: Model_ImageSearch.ImageSearchPage? = null
    private var bannerAd: Model_Ops.BannerAd? = null
    /**
     * Size of the decoded bitmap, set in onBitmapGet. It is sent in cut requests and card
     * arguments and stays 0 until decoding finishes.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Holds the one top-offset animation; alignItemCenter and alignItemBottom cancel it first so
     * two animations never move the view at once.
     */
    private var offsetAnimator: ValueAnimator? = null
    /**
     * Computed once in initData. It gates the no-result screen and all setup that depends on the
     * bitmap.
     */
    private var hasItems = false
    /**
     * Keeps NoResultDialog to one showing, though showNoResultContainer can run from both
     * initViews and onSearchNoResult.
     */
    private var noResultShown = false
    /**
     * Passed to card_view.bind as the collapsed height. It is also the drag-up threshold in state
     * 5 and the reference line for alignItemBottom.
     */
    private val collapsedHeightPx = dp2px(80f)
    private val handler = Handler()
    private var localImagePath = ""
    private var tosImageUri = ""
    /**
     * The first size callback is the initial layout and is skipped; only later height changes
     * recompute the sheet.
     */
    private var firstLayout = true

    @JvmField
    val cardPresenter: CardPresenter = getCardPresenter()

    /**
     * Filled by presenter.fillItemPoints in onBitmapGet and read in getCardArguments. The key is
     * searchItemId followed by searchCorrectId as decimal text, for example 12 and 3 give "123".
     */
    private var pointsMap = hashMapOf<String, ArrayList<Model_Homework.Point>>()

    /**
     * Painted over the whole photo in onPhotoDraw before the overlay content is drawn on top.
     */
    private val maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ColorResolver.getColor(R.color.new_item_search_mask)
    }

    /**
     * Created on first access. That is normally the first touch, since dispatchTouchEvent hides
     * the bubble on every event.
     */
    private val bubbleLayout: BubbleTipsLayout by lazy { BubbleTipsLayout(this) }

    override fun onCreatePresenter(): NewItemSearchPresenter {
        return createPresenter()
    }

    /**
     * 56% of contentHeight, for example 2000 px gives 1120 px. Used as the card's default height
     * and as the drag-up threshold in states 3 and 4.
     */
    private fun getCardHeight(): Int {
        return (contentHeight * 0.56f).toInt()
    }

    open fun createPresenter() = NewItemSearchPresenter()

    override fun getToolbarTitle(): String {
        return this@NewItemSearchActivity.getString(R.string.homework_correction_check_answer_text)
    }

    /**
     * Runs before initViews, which relies on hasItems set here. An empty or missing page makes the
     * presenter handle the empty result. Route and load tracking finish whether or not items
     * exist.
     */
    override fun initData() {
        super.initData()
        searchPage = intent.getSerializableExtra(EXTRA_DATA) as? Model_ImageSearch.ImageSearchPage
        localImagePath = intent.getStringExtra(EXTRA_IMAGE_LOCAL_PATH) ?: ""
        tosImageUri = intent.getStringExtra(EXTRA_IMAGE_TOS_URI) ?: ""
        bannerAd = intent.getSerializableExtra(EXTRA_BANNER_AD) as? Model_Ops.BannerAd
        hasItems = searchPage?.items?.isNotEmpty() ?: false
        if (! hasItems) {
            presenter.handleEmptyResult()
        }
        PhotoSearchTracker.finishPageRoute()
        PhotoSearchTracker.finishResultLoad()
    }

    override fun initViews() {
        super.initViews()
        // Opt this page out of the base activity's slide behaviour.
        setSlideable(false)
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })

        // Only fb_no_result is routed to onClick, which starts a new photo capture.
        clickListeners(this, fb_no_result)
        setSearchImage()
        // With no items the no-result container shows at once. onBitmapGet still reports tracking
        // later but returns before building the overlay.
        if (!hasItems) {
            showNoResultContainer()
        }
        // Later root resizes re-measure the sheet through onRootViewSizeChanged.
        coordinator_layout.onSizeChanged = this::onRootViewSizeChanged
    }

    /**
     * Skips the first call, which is the initial layout. Later height changes wait 500 ms, then
     * recompute contentHeight, push the new full and card heights to card_view and request layout.
     * The delayed task checks isFinishing and isDestroyed because the activity may be gone by
     * then.
     */
    private fun onRootViewSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        if (!firstLayout) {
            if (height != oldHeight) {
                coordinator_layout.postDelayed({
                    if (this@NewItemSearchActivity.isFinishing || this@NewItemSearchActivity.isDestroyed) {
                        return@postDelayed
                    }
                    contentHeight = UIUtils.getAppScreenHeight(this@NewItemSearchActivity) -
                            StatusBarUtils.getStatusBarHeight(this@NewItemSearchActivity)
                    card_view.updateSheetHeights(contentHeight, getCardHeight())
                    coordinator_layout.requestLayout()
                }, 500)
            }
        }
        // Cleared after every call, so only the very first callback is skipped.
        firstLayout = false
    }

    /**
     * Called by DragTouchListener when a drag of a frame ends. If the overlay bitmap exists,
     * presenter.mapCutRegion maps the drag start and end points from view coordinates (overlay
     * size) into bitmap coordinates. The result goes into a SearchCutRequest with the item index,
     * uploaded image URI and original size, and is submitted to cardPresenter. The card at that
     * index is refreshed even when no request was sent.
     */
    private fun onDragFinish(correctItem: NewModeCorrectItem) {
        if (isFinishing || isDestroyed) {
            return
        }
        val id = correctItem.getSearchInfo().getIndex()
        val sourceImage = v_correct_item.getBitmap()
        if (sourceImage != null) {
            val cropRect = correctItem.getDragPoints().getStartPoint()
            val cutRect = correctItem.getDragPoints().getEndPoint()
            val req = presenter.mapCutRegion(
                    cropRect, cutRect,
                    sourceImage.width, sourceImage.height,
                    v_correct_item.width, v_correct_item.height
            )
            val cutRequest = SearchCutRequest(correctItem.getSearchInfo().getIndex(), tosImageUri, imageWidth, imageHeight, req)
            cardPresenter.submitCutRequest(cutRequest)
        }
        cardPresenter.getCardAt(id)?.refreshCutImage()
    }

    /**
     * Resets the overlay and wires its click, drag, inflate and draw-order hooks. Zoom is limited
     * to 1x to 1.5x with the medium double-tap step turned off, then the local image loads. The
     * decoded bitmap arrives in onBitmapGet or onBitmapFail.
     */
    private fun setSearchImage() {
        v_correct_item.reset()
        v_correct_item.setOnItemClickListener(this)
        v_correct_item.customTouchListener = DragTouchListener(this, this::onDragFinish, tosImageUri)
        v_correct_item.setInflaterCorrectItemCompleteListener(this)
        v_correct_item.drawItemOrder = this::getDrawItemOrder

        pdv_image.setDoubleTapMediumValueEnable(false)
        pdv_image.mediumScale = 1f
        pdv_image.maximumScale = 1.5f

        pdv_image.setOnPhotoTapListener(this)
        pdv_image.setOnMatrixChangeListener(this)
        pdv_image.setOnBitmapGetListener(this)

        val localUri = HImageUtils.uriTransform(localImagePath)
        pdv_image.setPhotoUri(localUri)
    }

    // 选中的题目放在最前面
    private fun getDrawItemOrder(correctItems: Map<String, CorrectItem>): List<CorrectItem> {
        val sortItems = ArrayList<CorrectItem>()
        var topItem: CorrectItem? = null
        correctItems.entries.forEach {
            if ((it.value as? NewModeCorrectItem)?.isSelected() == true) {
                topItem = it.value
            } else {
                sortItems.add(it.value)
            }
        }
        if (topItem != null) {
            sortItems.add(0, topItem!!)
        }
        return sortItems
    }

    /**
     * The cut-result callback replaces local items, the pre-cut callback re-crops the thumbnail,
     * and the third callback adjusts the sheet. The activity is set as nextHandler so it receives
     * the container events it implements.
     */
    private fun getCardPresenter(): CardPresenter {
        return CardPresenter(
                this,
                this::updateCutImgAndLocalItem,
                this::onPreCutImg,
                this::callCardCollapsedIfHidden
        ).apply {
            nextHandler = this@NewItemSearchActivity
        }
    }

    /**
     * In state 4 the selected frame is re-centred. In state 5 the sheet is collapsed, per the
     * existing comment. Other states change nothing.
     */
    private fun callCardCollapsedIfHidden() {
        when (card_view.getBehaviorState()) {
            4 -> {
                val correctItem = findSelectedItem()
                if (correctItem != null) {
                    alignItemCenter(correctItem)
                }
            }
            5 -> { // 卡片隐藏时收起
                card_view.collapseSheet()
            }
        }
    }

    /**
     * Drops the old cut image for the index, then crops a new one from the overlay bitmap; if
     * there is no bitmap yet, only the clear happens.
     */
    private fun onPreCutImg(index: Int, points: List<Model_ImageSearch.ImageSearchPoint>) {
        presenter.clearCutImage(index)

        val bitmap = v_correct_item?.getBitmap()
        if (bitmap != null) {
            presenter.cutImage(bitmap, points, index)
        }
    }

    /**
     * Runs after a card swaps in a different search result. The presenter is told about the old
     * ids, then the overlay item keyed by the old ids is re-keyed to the new ids. The lambda
     * copies the new ids into the item only when its index matches, so another item sharing the
     * old ids is not relabelled.
     */
    private fun updateCutImgAndLocalItem(
            index: Int,
            oldSearchItemId: Long,
            oldSearchCorrectId: Long,
            imageSearchItem: Model_ImageSearch.ImageSearchItem) {
        if (isFinishing || isDestroyed) {
            return
        }
        val correctContainer = v_correct_item ?: return
        presenter.onItemReplaced(oldSearchItemId, oldSearchCorrectId)
        correctContainer.replaceItem(oldSearchItemId, oldSearchCorrectId,
                imageSearchItem.searchItemId, imageSearchItem.searchCorrectId) {
            val correctItem = it as? NewModeCorrectItem
            if (correctItem != null && index == correctItem.getSearchInfo().getIndex()) {
                correctItem.updateSearchIds(imageSearchItem.searchItemId, imageSearchItem.searchCorrectId)
                correctItem.getSearchInfo().setSearchItemId(imageSearchItem.searchItemId)
                correctItem.getSearchInfo().setSearchCorrectId(imageSearchItem.searchCorrectId)
            }
        }
    }

    /**
     * Binds the sheet with the full content height, the card height and the collapsed height. The
     * drag-up threshold follows the card state: card height for 3 or 4, collapsed height for 5,
     * and 0 otherwise.
     */
    private fun updateCardView() {
        contentHeight = UIUtils.getAppScreenHeight(this) - StatusBarUtils.getStatusBarHeight(this)

        card_view.bind(
                supportFragmentManager,
                contentHeight,
                getCardHeight(),
                getCollapsedHeight(),
                cardPresenter,
                searchPage,
                null,
                0
        )
        drag_container_view.onGetDragUpThreshold = {
            when (cardPresenter.getCardState()) {
                3, 4 -> getDefaultCardHeight()
                5 -> getCollapsedHeight()
                else -> 0
            }
        }
        card_view.setOnTabClickListener(this::onTabClick)
    }

    /**
     * Tapping the tab that is already current collapses the sheet, but only when an overlay item
     * has that index and the sheet is in state 5.
     */
    private fun onTabClick(tabBeSelected: Int, tabCurrent: Int) {
        if (tabBeSelected == tabCurrent) {
            val correctItems = v_correct_item.correctItemMap.values
            correctItems.forEach {
                if (it is NewModeCorrectItem) {
                    if (it.getSearchInfo().getIndex() == tabBeSelected
                            && 5 == card_view.getBehaviorState()) {
                        card_view.collapseSheet()
                    }
                }
            }
        }
    }

    override fun initMenu() {
        super.initMenu()
        toolbar?.addMenuItem(R.id.menu_feedback, getString(R.string.feedback_menu_title)) // 反馈
    }

    /**
     * The feedback entry opens the feedback page tagged for single-question search, logs the click
     * and consumes the event; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_feedback) {
            ClaymoreServiceLoader.loadFirst(FeedbackService::class.java)
                    .openSubmitFeedbackPage(this, QrID.SINGLE_QUESTION_SEARCH)
            log("homework_feedback_click", this)
            true
        } else
            super.onOptionsItemSelected(item)
    }

    override fun onSearchNoResult() {
        showNoResultContainer()
    }

    /**
     * Shows the drag guide once per install, because the flag is persisted. It is anchored at the
     * first result item's drag end point inside drag_delegate_view. The flag is set only when that
     * point was found, so a missing item lets the guide try again next time.
     */
    override fun onInflateComplete() {
        if (DefaultSharedPs.isNewItemSearchFirstGuideShowed) {
            return
        }
        if (this@NewItemSearchActivity.isFinishing || this@NewItemSearchActivity.isDestroyed) {
            return
        }

        val firstItem = searchPage?.items?.firstOrNull() ?: return
        val firstCorrectItem = v_correct_item.getItem(firstItem.searchItemId, firstItem.searchCorrectId)

        (firstCorrectItem as? NewModeCorrectItem)?.getDragPoints()?.getEndPoint()?.let { point ->
            showGuideTip(drag_delegate_view, point.x.toInt(), point.y.toInt())
            DefaultSharedPs.isNewItemSearchFirstGuideShowed = true
        }
    }


    /**
     * Status -1 or 4 counts as a failed response; every other value counts as success.
     */
    private fun reportCheckStatus(status: Int) {
        val responseSuccess = status != -1 && status != 4
        PhotoSearchTracker.finishResultRender(responseSuccess, false)
    }

    override fun onBitmapFail() {}

    /**
     * Tracking is reported before the finishing check, so render tracking ends even when the page
     * is closing. A page with no status defaults to 4, which is reported as a miss.
     */
    override fun onBitmapGet(bitmap: Bitmap?, sampleSize: Int) {
        bitmap ?: return
        val status = searchPage?.status ?: 4
        reportCheckStatus(status)

        if (isFinishing || isDestroyed) {
            return
        }

        logCheckResult(status)
        logPhotoDetail()

        if (!hasItems) {
            return
        }
        searchPage?.let {
            presenter.cutImages(bitmap, it.items)
            imageWidth = bitmap.width
            imageHeight = bitmap.height

            // Scales the view width by the bitmap aspect ratio, for example width 1080 with a
            // 1500x2000 bitmap gives 1080*2000/1500 = 1440.
            val containerHeight = (drag_delegate_view.width * 1f * imageHeight / imageWidth).toInt()
            val hImageLayoutParams = pdv_image.layoutParams
            hImageLayoutParams.height = containerHeight
            pdv_image.layoutParams = hImageLayoutParams

            val correctLayoutParams = v_correct_item.layoutParams
            correctLayoutParams.height = containerHeight
            v_correct_item.layoutParams = correctLayoutParams

            // At least as tall as the container, and 20dp taller than the image when the image is
            // taller, so the image can scroll under the card.
            drag_delegate_view.layoutParams = drag_delegate_view.layoutParams.apply {
                height = max(
                        drag_container_view.height,
                        containerHeight + dragExtraHeight
                )
            }
            drag_container_view.requestLayout()

            // Posted so setPhotoData runs after the layout pass has applied the new heights; the
            // scale info it receives depends on them.
            drag_container_view.post {
                if (isFinishing || isDestroyed) {
                    return@post
                }
                v_correct_item.setPhotoData(pdv_image, bitmap) { scaleInfo ->
                    CorrectItemBuilder.newBuilder()
                        .context(this)
                        .bitmap(bitmap)
                        .width(bitmap.width)
                        .height(bitmap.height)
                        .scaleInfo(scaleInfo)
                        .items(it.items)
                        .onItemCreated { correctItem ->
                            if (correctItem.getSearchInfo().getIndex() == 0) {
                                // The item with index 0 starts selected, so the first card and its
                                // frame match on entry.
                                correctItem.select()
                            }
                        }
                        .build()
                }
            }

            // Runs after the bitmap size is known, because the points are scaled to imageWidth and
            // imageHeight. The cards are bound last, once the points exist for getCardArguments.
            presenter.fillItemPoints(pointsMap, imageWidth, imageHeight, it.items)
            updateCardView()
        }
    }

    override fun onPhotoDraw(canvas: Canvas) {
        // The mask and the overlay content are drawn on an offscreen layer, then composited onto
        // the photo when the layer is restored.
        val saveCount = canvas.saveLayer(null, null)
        canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), maskPaint)
        v_correct_item.drawContent(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onItemClick(itemId: Long, correctId: Long, clickRegion: ClickRegion) {
        selectCorrectItem(itemId, correctId, true)
    }

    /**
     * Animates the view's top from its current value to current plus offset over 200 ms. Each
     * frame applies only the delta through offsetTopAndBottom, which moves the view without a
     * layout pass. For example, top -100 with offset -550 ends at -650.
     */
    private fun animateViewTop(view: View, offset: Int) {
        val origin = view.top
        val animator = ValueAnimator.ofInt(origin, origin + offset)
        animator.addUpdateListener {
            val top = (it.animatedValue as Int)
            ViewCompat.offsetTopAndBottom(view, top - view.top)
        }
        animator.duration = 200
        animator.start()
        offsetAnimator = animator
    }

    /**
     * Cancels only a running animation, then drops the reference either way.
     */
    private fun cancelOffsetAnimator() {
        offsetAnimator?.takeIf { it.isRunning }?.cancel()
        offsetAnimator = null
    }

    /**
     * Any tap on the photo clears the selection of every frame.
     */
    override fun onPhotoTap(view: View, x: Float, y: Float) {
        v_correct_item.deselectAll()
    }

    /**
     * 选中可操作的题目
     */
    private fun selectCorrectItem(itemId: Long, correctId: Long, tracker: Boolean) {
        val correctItem = v_correct_item.getItem(itemId, correctId) as? NewModeCorrectItem
        correctItem?.let { c ->
            v_correct_item.selectItem(itemId, correctId)
            card_view.setCurItemAt(c.getSearchInfo().getIndex())
            when (card_view.getBehaviorState()) {
                4 -> {
                    alignItemCenter(c) // 将选中题目所在位置放到正中间
                }
                5 -> {
                    card_view.collapseSheet()
                }
            }
        }
    }

    /**
     * Stops the animation and pending handler messages before the base teardown. Afterwards it
     * clears the shared card web view cache and stops Fresco from caching the local image path.
     */
    override fun onDestroy() {
        offsetAnimator?.takeIf { it.isRunning }?.cancel()
        offsetAnimator = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        WebViewCache.getOrCreate(R.id.module_questioncard_webview).clear()
        FrescoHelper.forbidUseCacheByUrl(localImagePath)
    }

    /**
     * Both shown hooks are forwarded, in order, when the card container becomes visible.
     */
    override fun onCardsShown() {
        cardPresenter.apply {
            onShow()
            onVisible()
        }
    }

    override fun onCardsHidden() {
        cardPresenter.onHide(null)
    }

    /**
     * The card presenter is released when the window detaches, not in onDestroy.
     */
    override fun onDetachedFromWindow() {
        cardPresenter.release()
        super.onDetachedFromWindow()
    }

    override fun onCardPageSelected(ndx: Int, itemId: Long, correctId: Long, position_index: Int) {
        if (isFinishing || isDestroyed) {
            return
        }
        // 先选择框中新点击的
        selectCorrectItem(itemId, correctId, false)
        // 卡片切到新点击的框那页
        cardPresenter.selectPage(ndx)
    }

    /**
     * Each card gets the uploaded image URI, its index, the presenter's cut images, the banner ad
     * and the original image size. Wrong-book points are added only when pointsMap has an entry
     * under the item's id-concatenation key.
     */
    override fun getCardArguments(index: Int, position: Int, imageSearchItem: Model_ImageSearch.ImageSearchItem): Bundle {
        val bundle = Bundle()
        bundle.putString("img_uri", tosImageUri)
        bundle.putInt("item_index", index)
        bundle.putSerializable("imgs_cut", presenter.getCutImages() as Serializable?)
        bundle.putSerializable("banner_ad", bannerAd as Serializable?)
        bundle.putInt("image_width", imageWidth)
        bundle.putInt("image_height", imageHeight)
        pointsMap["${imageSearchItem.searchItemId}${imageSearchItem.searchCorrectId}"]?.let {
            bundle.putSerializable("points_for_wrongbook", it as Serializable)
        }
        return bundle
    }

    /**
     * 当卡片切换状态时，图片也跟着滚动对齐选中的题目
     */
    override fun onCardStateChanged(state: Int) {
        // Only a selected frame is aligned: centred for state 4, bottom-aligned above the
        // collapsed sheet for state 5.
        HLogger.tag("module-homeworkcorre").d {
            "onCardStateChanged state=$state"
        }
        val correctItem = findSelectedItem()
        if (correctItem != null) {
            when (state) {
                4 -> {
                    alignItemCenter(correctItem)
                }
                5 -> {
                    alignItemBottom(correctItem)
                }
            }
        }
    }

    /**
     * 找出正在进行操作的correct item
     */
    private fun findSelectedItem(): NewModeCorrectItem? {
        // Returns the first selected item in map iteration order, or null when nothing is
        // selected.
        v_correct_item.correctItemMap.values.forEach {
            if (it is NewModeCorrectItem) {
                if (it.isSelected()) {
                    return it
                }
            }
        }
        return null
    }

    private fun getDefaultCardHeight() = getCardHeight()

    private fun getCollapsedHeight() = collapsedHeightPx

    /**
     * 尝试将框滚动至靠近中间位置
     *
     * @param correctItem 正要操作的correct item
     */
    private fun alignItemCenter(correctItem: NewModeCorrectItem) {
        // cardMaxTranslation is the container height minus the card height, the space above an
        // open card. If the whole image fits there, nothing scrolls. Otherwise the target top puts
        // the frame's centre at half that space, clamped by the container. Example: container 1600
        // and card 900 give 700 and an offset of 350; a frame centre of 1000 gives -650 before
        // clamping, and from top -100 the view animates by -550.
        val dragViewRealHeight = drag_delegate_view.getRealTargetViewHeight()
        val cardMaxTranslation = drag_container_view.height - getDefaultCardHeight()
        if (dragViewRealHeight <= cardMaxTranslation) {
            return
        }

        cancelOffsetAnimator()
        val offset = cardMaxTranslation / 2
        val correctRect = correctItem.getFrameDrawable().bounds
        val startY = drag_delegate_view.top
        val cormerY = drag_container_view.clampTop(offset - correctRect.centerY())
        animateViewTop(drag_delegate_view, cormerY - startY)
    }

    private fun alignItemBottom(correctItem: NewModeCorrectItem) {
        // Uses the same fit check as alignItemCenter. The target top puts the frame's bottom edge
        // at the top of the collapsed sheet. Example: container 1600 and collapsed 240 give 1360;
        // a frame bottom of 1800 gives a clamped target of -440.
        val dragViewRealHeight = drag_delegate_view.getRealTargetViewHeight()
        val cardMaxTranslation = drag_container_view.height - getDefaultCardHeight()
        if (dragViewRealHeight <= cardMaxTranslation) {
            return
        }

        cancelOffsetAnimator()
        val offset = drag_container_view.height - getCollapsedHeight()
        val correctRect = correctItem.getFrameDrawable().bounds
        val startY = drag_delegate_view.top
        val cormerY = drag_container_view.clampTop(offset - correctRect.bottom)
        animateViewTop(drag_delegate_view, cormerY - startY)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fb_no_result -> onTakePhotoClick()
            else -> {
            }
        }
    }

    private fun onTakePhotoClick() {
        // Shows a toast and stops when the real-time call service holds the camera. Otherwise it
        // logs, finishes this page and opens single-search photo capture with CLEAR_TOP.
        if (!ClaymoreServiceLoader.loadFirst(IRtcService::class.java).isRTCCameraFree()) {
            this@NewItemSearchActivity.showToast(resources.getString(R.string.rtc_camera_busy_tip))
            return
        }
        logPhotoTakeClick()
        finish()
        ClaymoreServiceLoader.loadFirst(IHomeworkSubmitService::class.java)
                .startTakePhotoUIForSingleSearch(
                        this@NewItemSearchActivity,
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
    }

    /**
     * The cards are hidden and the container shown on every call; the dialog opens only the first
     * time.
     */
    private fun showNoResultContainer() {
        card_view.visibility = View.GONE
        no_result_container.visibility = View.VISIBLE
        if (noResultShown) {
            return
        }
        noResultShown = true
        NoResultDialog(this).show()
    }

    private fun logPhotoTakeClick() {
        log("photo_take_click", this)
    }

    override fun getLayoutId(): Int = R.layout.activity_new_item_search

    /**
     * Created once, copying homework_id from the source page into params and extras. card_type and
     * homework_result are refreshed on every call while a page exists.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("homework_search_detail")
            getFromPageInfo()?.extras?.get("homework_id")?.toString()?.let { homeworkId ->
                curPageInfo!!.params.put("homework_id", homeworkId)
                curPageInfo!!.extras.put("homework_id", homeworkId)
            }
        }
        searchPage?.let { page ->
            val curPageInfo = curPageInfo
            if (curPageInfo != null) {
                val cardType = presenter.getCardType(page)
                curPageInfo.addOrReplaceParams("homework_result", cardType)
                curPageInfo.addOrReplaceParams("card_type", cardType)
                curPageInfo.extras.put("card_type", cardType)
            }
        }
        return curPageInfo
    }

    private fun showGuideTip(dragContainer: FrameLayout, posX: Int, posY: Int) {
        bubbleLayout.show(dragContainer, NCAppContext.getAppContext().getString(R.string.new_item_search_guide_tip), posX, posY)
    }

    private fun hideGuideTip() {
        bubbleLayout.hide()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Any touch hides the guide bubble before normal dispatch, so the guide disappears on the
        // first interaction.
        hideGuideTip()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Logs only when the source page carries uu_id. It ends the timer keyed by that id to get the
     * duration. Status -1 or 4 is logged as a miss with its status; anything else is a hit.
     */
    private fun logCheckResult(status: Int) {
        // 拍题结果上报
        getFromPageInfo()?.extras?.get("uu_id")?.let {
            val uuid = it.toString()
            var duration = TimeTracker.endTrack(uuid)
            val isRotate = getFromPageInfo()?.params?.getInt("is_rotate")
            val event = Event.create("homework_check_result")
                    .addParams("is_rotate", isRotate.toString())
                    .addParams("duration", duration.toString())
                    .addParams("growth_deepevent", "1")
                    .addParams("uu_id", uuid)
            if (status == -1 || status == 4) {
                event.addParams("response_status", status)
                event.addParams("check_result", "missed_result")
            } else {
                event.addParams("check_result", "hit_result")
            }
            event.log(this)
        }
    }

    private fun logPhotoDetail() {
        // Counts distinct video ids across every sub-item of every result, so a video shared by
        // two items is counted once.
        val videoSet = mutableSetOf<String>()
        searchPage?.items?.forEach { item ->
            item.items.forEach { q ->
                q.itemVideos.forEach { v ->
                    videoSet.add(v.vid)
                }
            }
        }
        val hasVideo = videoSet.isNotEmpty()
        log("homework_photo_detail", this,
                Pair("has_video_teaching", if (hasVideo) "yes" else "no"),
                Pair("video_num", videoSet.size.toString()))
    }
}
