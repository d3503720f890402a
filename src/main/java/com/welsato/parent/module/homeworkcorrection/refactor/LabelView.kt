/*
 * LabelView shows a page photo in a zoomable drawee view and draws label items over it in bitmap
 * pixel coordinates. Assigning pageData attaches the data to the view and starts loading its
 * image. Once onBitmapGet stores a non-null bitmap and its size, each onDraw recomputes the
 * initial offset and scale and combines them with the attacher's draw matrix. Each label item then
 * draws through that combined matrix. Taps are mapped back to bitmap coordinates to find a hit
 * item, and popups are shown or hidden only after zoom has returned to minimum scale.
 */
package com.welsato.parent.module.homeworkcorrection.refactor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.welsato.common.homework.photodraweeview.OnPhotoTapListener
import com.welsato.common.homework.photodraweeview.PhotoDraweeView
import com.welsato.common.image.HImageUtils
import com.welsato.common.thread.HExecutors
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.widget.label.page.AbsLabelItem
import com.welsato.parent.module.basebiz.widget.label.page.LabelPageData
import com.welsato.parent.module.basebiz.widget.label.popup.LabelPopupWindow
import com.welsato.parent.module.homeworkcorrection.refactor.label.LabelItemHolder

class LabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    PhotoDraweeView(context, attrs, defStyleAttr), OnPhotoTapListener, PhotoDraweeView.BitmapGetListener{

    val TAG = "LabelView"

    var initialOffsetX = -1F

    var initialOffetY = -1F

    var initialScaleX = 1F

    var initialScaleY = 1F

    /**
     * The getter ignores the backing field and reads the attacher's current display rect, giving 0
     * when there is no attacher.
     */
    var displayWidth: Float = 0F
        get() = attacher?.displayRect?.width() ?: 0F

    var displayHeight: Float = 0F
        get() = attacher?.displayRect?.height() ?: 0F

    var attacherScale: Float = 1F
        get() = attacher?.scale ?: 1f

    /**
     * This gates label drawing in onDraw. It is set only when a non-null bitmap arrives and is
     * never cleared here.
     */
    var hasBitmapGot: Boolean = false

    var initialOffsetMatrix = Matrix()

    var initialScaleMatrix = Matrix()

    var compositeMatrix = Matrix()

    var pageData: LabelPageData? = null
        set(value) {
            field = value
            // Every assignment re-renders, even with the same value. Null or invalid data leaves
            // the view unchanged.
            render()
        }

    var bitmap: Bitmap? = null

    var bitmapWidth: Int = 0

    var bitmapHeight: Int = 0

    var labelPopupWindow: LabelPopupWindow? = null

    /**
     * This makes onRenderStart fire only on the first frame drawn after the bitmap arrives.
     */
    var hasRendered = false

    var onRenderStartListener: OnRenderStartListener? = null

    var onBitmapLoadListener: OnBitmapLoadListener? = null

    var onLabelItemClickListener: OnLabelItemClickListener? = null

    init {
        setGestureEnable(true)
        setOnPhotoTapListener(this)
        setOnBitmapGetListener(this)
    }

    // Detach handling is delegated to the hook, which runs the view's own detach first
    override fun onDetachedFromWindow() {
        LabelViewDetachHook.hookOnDetachedFromWindow(this)
    }

    fun detachFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setPopWindowParams(params: LabelPopupWindow.Params) {
        // An existing popup window is kept and only its params are replaced. Otherwise a new one
        // is created.
        labelPopupWindow?.also { it.params = params } ?: run {
            labelPopupWindow = LabelPopupWindow(params)
        }
    }

    private fun render() {
        pageData?.takeIf { it.isValid() }?.let {
            it.attachToLabelView(this)
            setPhotoUri(HImageUtils.uriTransform(it.getImageUri()))
            HLogger.tag(TAG).d { "LabelView.render: load Image ${it.getImageUri()}" }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hasBitmapGot) {
            if (!hasRendered) {
                hasRendered = true
                onRenderStartListener?.onRenderStart()
            }
            // The offset and scale are recomputed on every frame, because the display rect changes
            // with zoom and pan.
            computeInitialOffset()
            composeMatrix()
            canvas.save()
            // Label items draw in bitmap pixels, and this matrix maps them onto the displayed
            // image. The restore below keeps later drawing unaffected.
            canvas.concat(compositeMatrix)
            pageData?.labelItems?.forEach { item ->
                item.onDraw(canvas, bitmapWidth, bitmapHeight)
            }
            canvas.restore()
        }
    }

    override fun onPhotoTap(view: View, x: Float, y: Float) {
        // Multiplying by the display size and dividing by both scales gives bitmap pixels. For
        // example, x 0.5, displayWidth 2000, scale 2 and initialScaleX 0.5 give 0.5*2000/2/0.5 =
        // 1000.
        val scaledX = x * displayWidth / attacherScale / initialScaleX
        val scaledY = y * displayHeight / attacherScale / initialScaleY
        // When regions overlap, the first matching item in list order wins.
        val lastItem = pageData?.labelItems?.filter { item ->
            item.getRegion(bitmapWidth, bitmapHeight).contains(scaledX.toInt(), scaledY.toInt())
        }?.firstOrNull()
        lastItem?.let { item ->
            onLabelItemClickListener?.onLabelItemClick(item) ?: item.onClicked()
        }
        HLogger.tag(TAG).d { "LabelView.onPhotoTap: x $scaledX y $scaledY" }
    }

    override fun onBitmapFail() {
        onBitmapLoadListener?.onBitmapFailed()
    }

    /**
     * A null bitmap is ignored, so drawing stays disabled.
     */
    override fun onBitmapGet(bitmap: Bitmap?, sampleSize: Int) {
        bitmap?.let { bmp ->
            HLogger.tag(TAG).d { "LabelView.onBitmapGet: width ${bmp.width} height ${bmp.height}" }
            this.bitmap = bmp
            bitmapWidth = bmp.width
            bitmapHeight = bmp.height
            onBitmapLoadListener?.onBitmapLoaded()
            hasBitmapGot = true
        }
    }

    /**
     * With preConcat, the last matrix added acts first on a point. Bitmap coordinates are scaled
     * to the base render size, then go through the draw matrix, then through the centering
     * translation.
     */
    private fun composeMatrix() {
        compositeMatrix.reset()
        compositeMatrix.preConcat(initialOffsetMatrix)
        compositeMatrix.preConcat(attacher.drawMatrix)
        compositeMatrix.preConcat(initialScaleMatrix)
    }

    /**
     * 根据当前显示区域计算图片在视图中的初始偏移和缩放
     */
    private fun computeInitialOffset() {
        initialOffsetMatrix.reset()
        val displayRect = attacher.displayRect
        HLogger.tag(TAG).d { "LabelView.computeInitialOffsetMatrix: displayRect $displayRect" }
        val currentScale = attacher.scale
        // Dividing by the zoom gives the size at scale 1. For example, a rect 2000 wide at scale 2
        // gives 1000.
        val newRenderWidth = (displayRect.right - displayRect.left) / currentScale
        val newRenderHeight = (displayRect.bottom - displayRect.top) / currentScale
        // This centres the image in the view. For example, a view 1080 wide with a render width of
        // 1000 gives an offset of 40.
        initialOffsetX = (width - newRenderWidth) / 2
        initialOffetY = (height - newRenderHeight) / 2
        bitmap?.let { bitmap ->
            val scaleX = newRenderWidth / bitmap.width
            val scaleY = newRenderHeight / bitmap.height
            HLogger.tag(TAG).d {
                "CorrectView.computeInitialOffset: initial scaleX $scaleX" +
                        " scaleY $scaleY"
            }
            initialScaleX = scaleX
            initialScaleY = scaleY
            initialScaleMatrix.reset()
            initialScaleMatrix.preScale(initialScaleX, initialScaleY)
        }
        // The centering offset is multiplied by the current zoom before being applied as a
        // translation.
        initialOffsetMatrix.preTranslate(initialOffsetX * currentScale, initialOffetY * currentScale)
        HLogger.tag(TAG).d { "CorrectView.computeInitialOffset: " +
                "initialOffsetX $initialOffsetX initialOffsetY $initialOffetY" }
    }

    /**
     * When the view is zoomed in, it animates back to minimum scale and runs the runnable after
     * the zoom duration. Otherwise the runnable runs at once.
     */
    fun runAfterScaleAdjust(runnable: Runnable) {
        if (attacher.scale > attacher.minimumScale) {
            attacher.setScale(attacher.minimumScale, true)
            HExecutors.main().postDelayed(runnable, attacher.zoomDuration.toLong())
        } else {
            runnable.run()
        }
    }

    fun showPopup(labelItem: AbsLabelItem?) {
        labelPopupWindow?.let { popupWindow ->
            labelItem ?: return
            runAfterScaleAdjust {
                popupWindow.showPopWindow(context, labelItem, this)
                // Gestures stay disabled while any popup is showing.
                setGestureEnable(!popupWindow.isShowing)
            }
        }
    }

    fun hidePopup(labelItem: AbsLabelItem?) {
        labelPopupWindow?.let { popupWindow ->
            labelItem ?: run { popupWindow.dismissAll();setGestureEnable(true); return }
            runAfterScaleAdjust {
                popupWindow.dismissPopWindow(labelItem)
                setGestureEnable(!popupWindow.isShowing)
            }
        }
    }

    /**
     * The region is computed at the displayed size and shifted by the display rect's left and top
     * into view coordinates. An empty Rect is returned when there is no bitmap.
     */
    fun getItemBounds(labelItem: AbsLabelItem): Rect {
        return bitmap?.run {
            val displayRect = attacher.displayRect
            labelItem.getRegion(displayWidth.toInt(), displayHeight.toInt()).getBounds().apply {
                left = (left + displayRect.left).toInt()
                top = (top + displayRect.top).toInt()
                right = (right + displayRect.left).toInt()
                bottom = (bottom + displayRect.top).toInt()
            }
        } ?: Rect(0, 0, 0, 0)
    }

    /**
     * The action is forwarded to every item except the one it came from, using != equality.
     */
    fun dispatchAction(action: LabelItemHolder) {
        val item = action.labelItem
        pageData?.labelItems?.filter { it != item }?.forEach {
            it.handleAction(action)
        }
    }

    interface OnLabelItemClickListener {
        fun onLabelItemClick(labelItem: AbsLabelItem)
    }

    interface OnRenderStartListener {
        fun onRenderStart()
    }

    interface OnBitmapLoadListener {
        fun onBitmapLoaded()
        fun onBitmapFailed()
    }
}
