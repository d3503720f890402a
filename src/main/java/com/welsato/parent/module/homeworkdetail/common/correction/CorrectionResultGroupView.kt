package com.welsato.parent.module.homeworkdetail.common.correction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.welsato.common.homework.HomeworkImageHelper
import com.welsato.common.homework.correction.WrongItem
import com.welsato.common.homework.correction.correctitem.ClickRegion
import com.welsato.common.homework.correction.create.CorrectItemMapBuilder
import com.welsato.common.homework.correction.widget.CorrectItemContainerView
import com.welsato.common.homework.correction.widget.CorrectItemTouchListener
import com.welsato.common.homework.photodraweeview.OnPhotoTapListener
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.track.ITrackHandler
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItem
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchPage
import com.welsato.h.model_ops.proto.Model_Ops.BannerAd
import com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1.ImageSearchItemKey
import com.welsato.parent.module.questioncard.base.cardcontainer.CardContainerCallback
import com.welsato.parent.module.questioncard.base.cardcontainer.QuestionCardContainerFragment
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey
import java.io.File

/**
 * The photo of one searched page with its correction items drawn over it (the phone's correction
 * result). The photo zooms and pans; once its bitmap is there, the page's search items become
 * correct items (CorrectItemMapBuilder) that are drawn with the photo's zoom and the question
 * images are cut out. A tap on an item selects it, moves it to the highlight line and tells the
 * listener and opens the page's question card (CorrectionTrackCard) on it, whose right and wrong
 * buttons mark the item; a tap beside the items clears the selection.
 */
class CorrectionResultGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CorrectionActions, CardContainerCallback {

    val correctItemContainerView = CorrectItemContainerView(context)

    val photoDraweeView: PhotoDraweeView = object : PhotoDraweeView(context) {
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val saveCount = canvas.save()
            canvas.concat(attacher.drawMatrix)
            correctItemContainerView.drawContent(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    /** The view's top in the window, so that item bounds can be measured against the screen. */
    var adjustHighlightPositionOffsetHeight = 0

    /** Where on the screen a selected item's top is moved to. */
    var adjustHighlightPositionBaseLine = 0

    private var listener: CorrectionView? = null
    private var imageSearchPage: ImageSearchPage? = null
    private var targetFragmentManager: FragmentManager? = null
    private var trackHandler: ITrackHandler? = null
    private var imgCutter: CutImgPresenter? = null
    private var ifOuterContainerLifeValid: () -> Boolean = { true }
    private var bannerAd: BannerAd? = null
    private var commercialBannerAd: BannerAd? = null
    private var videoStyle = 0
    private var onItemClickIntercept: ClickRegionChecker? = null
    private var onFullScreenMargin: (() -> Unit)? = null
    private var offFullScreenMargin: (() -> Unit)? = null
    private var fullScreen = false
    private var cardContainer: QuestionCardContainerFragment<ImageSearchItem>? = null
    private var bitmapWidth = 0
    private var bitmapHeight = 0

    init {
        addView(photoDraweeView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(correctItemContainerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The item layer records each touch and hands it on to the photo, whose gestures zoom and
        // pan it; a tap on the photo is then a click on the layer.
        correctItemContainerView.customTouchListener = object : CorrectItemTouchListener {
            override fun onInterceptTouch(view: CorrectItemContainerView, event: MotionEvent): Boolean =
                photoDraweeView.onTouchEvent(event)

            override fun onTouch(view: CorrectItemContainerView, event: MotionEvent): Boolean {
                view.onTouchEvent(event)
                return true
            }
        }
        photoDraweeView.setOnPhotoTapListener(object : OnPhotoTapListener {
            override fun onPhotoTap(view: View, x: Float, y: Float) {
                correctItemContainerView.handleClick()
            }
        })
        correctItemContainerView.setOnItemClickListener(object : CorrectItemContainerView.OnItemClickListener2 {
            override fun onItemClick(pageItemId: Long, correctId: Long, clickRegion: ClickRegion) {
                this@CorrectionResultGroupView.onItemClick(pageItemId, correctId, clickRegion)
            }
        })
        correctItemContainerView.setOnSpareSpaceClickListener(object : CorrectItemContainerView.OnSpareSpaceClickListener {
            override fun onSpareSpaceClick() {
                clearSelection()
            }
        })
        photoDraweeView.setOnBitmapGetListener(object : PhotoDraweeView.BitmapGetListener {
            override fun onBitmapGet(bitmap: Bitmap?, sampleSize: Int) {
                bitmap?.let { onBitmapLoaded(it) }
            }

            override fun onBitmapFail() {
                listener?.showEmpty()
            }
        })
    }

    fun bind(
        correctionView: CorrectionView?,
        imageSearchPage: ImageSearchPage,
        fragmentManager: FragmentManager,
        trackHandler: ITrackHandler,
        imgCutterLifecycleOwner: LifecycleOwner,
        imgCutIf: (ImageSearchItem) -> Boolean,
        ifOuterContainerLifeValid: () -> Boolean,
        bannerAd: BannerAd?,
        commercialBannerAd: BannerAd?,
        videoStyle: Int
    ) {
        this.listener = correctionView
        this.imageSearchPage = imageSearchPage
        this.targetFragmentManager = fragmentManager
        this.trackHandler = trackHandler
        this.imgCutter = CutImgPresenter(imgCutIf, imgCutterLifecycleOwner)
        this.ifOuterContainerLifeValid = ifOuterContainerLifeValid
        this.bannerAd = bannerAd
        this.commercialBannerAd = commercialBannerAd
        this.videoStyle = videoStyle
        // The page's question card: one card an item, opened on the item that is tapped.
        val cardPresenter = CorrectionTrackCard(this, this)
        cardPresenter.setNextHandler(trackHandler)
        cardContainer = QuestionCardContainerFragment.createInstance(cardPresenter, imageSearchPage, null)
        // Once the items are made, the listener gets them.
        correctItemContainerView.setInflaterCorrectItemCompleteListener(object : CorrectItemContainerView.OnInflaterCorrectItemCompleteListener {
            override fun onInflateComplete() {
                listener?.onInflateComplete()
                listener?.updateItems(correctItemContainerView.correctItemMap)
            }
        })
        correctItemContainerView.enableItems()
        // The verdicts are the page's own: 1 right, 2 wrong, anything else still to check.
        val items = imageSearchPage.items
        correctionView?.updateCounts(
            items.count { it.correctResult == 1 },
            items.count { it.correctResult == 2 },
            items.count { it.correctResult != 1 && it.correctResult != 2 }
        )
    }

    /** A local path or an image address. */
    fun setImageUri(uri: String) {
        val photoUri = if (uri.startsWith("/")) Uri.fromFile(File(uri)) else Uri.parse(uri)
        photoDraweeView.setPhotoUri(photoUri)
    }

    private fun onBitmapLoaded(bitmap: Bitmap) {
        if (!ifOuterContainerLifeValid()) return
        val page = imageSearchPage ?: return
        bitmapWidth = bitmap.width
        bitmapHeight = bitmap.height
        correctItemContainerView.setPhotoData(photoDraweeView, bitmap) { scaleInfo ->
            CorrectItemMapBuilder.newBuilder()
                .withContext(context)
                .withWidth(bitmap.width)
                .withHeight(bitmap.height)
                .withScaleInfo(scaleInfo)
                .withBitmap(bitmap)
                .withSearchItems(page.items)
                .buildCorrectItems()
        }
        imgCutter?.cutQuestions(bitmap, page.items.toMutableList())
    }

    fun setOnItemClickIntercept(checker: ClickRegionChecker) {
        onItemClickIntercept = checker
    }

    fun setOnFullScreenMargin(block: () -> Unit) {
        onFullScreenMargin = block
    }

    fun setOffFullScreenMargin(block: () -> Unit) {
        offFullScreenMargin = block
    }

    fun onItemClick(searchItemId: Long, searchCorrectId: Long, clickRegion: ClickRegion) {
        // An intercepting checker takes the whole click.
        if (onItemClickIntercept?.isInRegion(searchItemId, searchCorrectId, clickRegion) == true) return
        setFullScreen(true)
        correctItemContainerView.selectItem(searchItemId, searchCorrectId)
        moveToHighlightLine(searchItemId, searchCorrectId)
        listener?.selectItem(searchItemId, searchCorrectId)
        val fm = targetFragmentManager ?: return
        if (ifOuterContainerLifeValid()) {
            cardContainer?.showCard(fm, ImageSearchItemKey("${searchItemId}_$searchCorrectId", searchItemId, searchCorrectId))
        }
    }

    /** Selects the first item that the page displays, as a tap on it would. */
    fun showFirstDisplayItem() {
        val item = imageSearchPage?.items?.firstOrNull { it.display } ?: return
        onItemClick(item.searchItemId, item.searchCorrectId, ClickRegion.QUESTION)
    }

    /** Drops the selection and the full screen, as the page is left. */
    fun reset() {
        clearSelection()
        listener = null
    }

    private fun clearSelection() {
        setFullScreen(false)
        correctItemContainerView.deselectAll()
    }

    private fun findItem(searchItemId: Long, searchCorrectId: Long): ImageSearchItem? =
        imageSearchPage?.items?.firstOrNull { it.searchItemId == searchItemId && it.searchCorrectId == searchCorrectId }

    /** The item's frame on the photo, empty until the photo is loaded or for an unknown item. */
    override fun findWrongItem(searchItemId: Long, searchCorrectId: Long): WrongItem {
        val item = findItem(searchItemId, searchCorrectId)
        if (item == null || bitmapWidth == 0) return WrongItem(arrayListOf(), 0.0, 0.0)
        return HomeworkImageHelper.createWrongItem(item, bitmapWidth, bitmapHeight)
    }

    /** The marking is done: the card closes (and its dismissal clears the selection). */
    override fun clearWrongItems() {
        cardContainer?.dismissAllowingStateLoss()
    }

    /** A card marked its item: the item's mark on the photo shows the new verdict. */
    override fun updateWrongItem(searchItemId: Long, searchCorrectId: Long, isWrong: Boolean, isSend: Boolean) {
        correctItemContainerView.updateItem(searchItemId, searchCorrectId, isWrong, 1, isSend)
    }

    override fun hasWrongItems(): Boolean = imageSearchPage?.items?.any { it.display && it.correctResult == 2 } == true

    /** A marking request ended: the counts are taken again from the items' verdicts. */
    override fun refreshCorrection() {
        val items = imageSearchPage?.items ?: return
        listener?.setLoading(false)
        listener?.updateCounts(
            items.count { it.correctResult == 1 },
            items.count { it.correctResult == 2 },
            items.count { it.correctResult != 1 && it.correctResult != 2 }
        )
        listener?.onRefreshDone()
        correctItemContainerView.invalidatePhoto()
    }

    /** A first verdict was given: the marks on the photo are drawn again. */
    override fun showCorrectionResult() {
        correctItemContainerView.invalidatePhoto()
    }

    /** While a marking request runs, the page shows it is loading. */
    override fun hideCorrectionResult() {
        listener?.setLoading(true)
    }

    /** The user moved to another card: its item is selected on the photo. */
    override fun onPageSelected(position: Int) {
        val item = imageSearchPage?.items?.filter { it.display }?.getOrNull(position) ?: return
        correctItemContainerView.selectItem(item.searchItemId, item.searchCorrectId)
        moveToHighlightLine(item.searchItemId, item.searchCorrectId)
    }

    override fun addItem(index: Int, key: QuestionItemKey, total: Int) {}

    /** Called as the card is dismissed: the selection and the full screen end with it. */
    override fun showCard() {
        clearSelection()
    }

    override fun hideCard() {}

    override fun <ITEM : Any> buildArguments(position: Int, total: Int, item: ITEM): Bundle {
        return Bundle().apply {
            putInt("item_index", position)
            putSerializable("banner_ad", bannerAd)
            putSerializable("commercial_banner_ad", commercialBannerAd)
            putInt("video_style", videoStyle)
            putBoolean("is_last_item", position == total - 1)
            putSerializable("imgs_cut", imgCutter?.getSavedPaths())
            putInt("image_width", bitmapWidth)
            putInt("image_height", bitmapHeight)
        }
    }

    private fun moveToHighlightLine(searchItemId: Long, searchCorrectId: Long) {
        val bounds = correctItemContainerView.getItemBounds(searchItemId, searchCorrectId)
        if (bounds.isEmpty) return
        val dy = adjustHighlightPositionBaseLine - adjustHighlightPositionOffsetHeight - bounds.top
        photoDraweeView.attacher.onDrag(0f, dy.toFloat())
    }

    private fun setFullScreen(on: Boolean) {
        // The margin callbacks run only when the state changes.
        if (on && !fullScreen) {
            fullScreen = true
            onFullScreenMargin?.invoke()
        } else if (!on && fullScreen) {
            fullScreen = false
            offFullScreenMargin?.invoke()
        }
    }
}
