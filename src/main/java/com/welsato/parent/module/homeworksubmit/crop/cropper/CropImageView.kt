package com.welsato.parent.module.homeworksubmit.crop.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The crop page's picture with its crop window. The bitmap is shown turned by the degrees that
 * resetAll adds up and fitted into the view, centred, through displayMatrix; subclasses may
 * scale and move it further (matrixScale, translateX, offsetY) and then call updateDisplay and
 * notifyChange. CropOverlayView on top holds the crop window, kept inside the shown image.
 */
open class CropImageView : FrameLayout {

    val imageView: ImageView = ImageView(context).apply { scaleType = ImageView.ScaleType.MATRIX }

    val cropOverlayView: CropOverlayView = CropOverlayView(context)

    /**
     * Maps bitmap pixels to this view's coordinates.
     */
    val displayMatrix = Matrix()

    /**
     * The shown image's four corners in this view (the bitmap's top-left, top-right,
     * bottom-right, bottom-left), as ImageBounds reads them.
     */
    val imageBounds = FloatArray(8)

    var showBitmap: Bitmap? = null
        private set

    /**
     * Zoom, pivot and offsets that a subclass applied on top of the fitted image.
     */
    var matrixScale = 1f
    var scalePivotX = 0f
    var scalePivotY = 0f
    var translateX = 0f
    var offsetY = 0f

    /**
     * Whether the image may be moved at any zoom and past the view's edges.
     */
    var freeMove = false

    /**
     * The fitted image's size in this view, before any zoom.
     */
    var showImageWidth = 0f
        private set
    var showImageHeight = 0f
        private set

    private var degreesRotated = 0
    private val bitmapPoints = FloatArray(8)
    private val inverse = Matrix()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(cropOverlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Bitmap pixels along the view's x axis for each shown pixel of the fitted image.
     */
    val widthScale: Float
        get() = if (showImageWidth == 0f) 1f else rotatedWidth() / showImageWidth

    val heightScale: Float
        get() = if (showImageHeight == 0f) 1f else rotatedHeight() / showImageHeight

    /**
     * How far a touch outside the shown view still reaches the crop window, as offsets to add to
     * the view's own box.
     */
    val cropTouchRect: RectF
        get() = cropOverlayView.touchRadius.let { RectF(-it, -it, it, it) }

    /**
     * The crop window's corners in bitmap pixels: top-left, top-right, bottom-right and
     * bottom-left of the window as shown, each as x, y.
     */
    val cropPoints: FloatArray
        get() {
            val rect = cropOverlayView.cropWindowRect
            val points = floatArrayOf(
                rect.left, rect.top, rect.right, rect.top,
                rect.right, rect.bottom, rect.left, rect.bottom
            )
            displayMatrix.invert(inverse)
            inverse.mapPoints(points)
            return points
        }

    fun setImageBitmap(bitmap: Bitmap?) {
        showBitmap = bitmap
        degreesRotated = 0
        CropRotation.setRotation(0)
        imageView.setImageBitmap(bitmap)
        cropOverlayView.cropWindowRect.setEmpty()
        resetMatrix()
    }

    /**
     * Sets the crop window from a box in bitmap pixels along the view's axes, measured from the
     * shown image's top-left corner.
     */
    fun setCropRect(rect: Rect) {
        val left = ImageBounds.left(imageBounds)
        val top = ImageBounds.top(imageBounds)
        cropOverlayView.setCropWindowRect(
            RectF(
                left + rect.left / widthScale,
                top + rect.top / heightScale,
                left + rect.right / widthScale,
                top + rect.bottom / heightScale
            )
        )
    }

    /**
     * Fits the turned bitmap into the view again, dropping any zoom and offset.
     */
    fun resetMatrix() {
        val bitmap = showBitmap
        displayMatrix.reset()
        if (bitmap == null || width == 0 || height == 0) {
            updateDisplay(false)
            notifyChange(false)
            return
        }
        val scale = minOf(width / rotatedWidth(), height / rotatedHeight())
        displayMatrix.postTranslate(-bitmap.width / 2f, -bitmap.height / 2f)
        displayMatrix.postRotate(degreesRotated.toFloat())
        displayMatrix.postScale(scale, scale)
        displayMatrix.postTranslate(width / 2f, height / 2f)
        showImageWidth = rotatedWidth() * scale
        showImageHeight = rotatedHeight() * scale
        updateDisplay(false)
        imageView.imageMatrix = displayMatrix
        notifyChange(false)
        cropOverlayView.applyCropBounds()
    }

    /**
     * Works out where the image stands under displayMatrix.
     */
    fun updateDisplay(animate: Boolean) {
        val bitmap = showBitmap
        if (bitmap == null) {
            imageBounds.fill(0f)
            return
        }
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        bitmapPoints[0] = 0f; bitmapPoints[1] = 0f
        bitmapPoints[2] = w; bitmapPoints[3] = 0f
        bitmapPoints[4] = w; bitmapPoints[5] = h
        bitmapPoints[6] = 0f; bitmapPoints[7] = h
        displayMatrix.mapPoints(imageBounds, bitmapPoints)
    }

    /**
     * Hands the image's new place to the crop window, which is kept inside it.
     */
    fun notifyChange(inProgress: Boolean) {
        cropOverlayView.setImageBounds(
            RectF(
                ImageBounds.left(imageBounds), ImageBounds.top(imageBounds),
                ImageBounds.right(imageBounds), ImageBounds.bottom(imageBounds)
            )
        )
    }

    /**
     * Drops the picture, its turn and the crop window.
     */
    open fun clearState() {
        showBitmap = null
        degreesRotated = 0
        CropRotation.setRotation(0)
        imageView.setImageBitmap(null)
        cropOverlayView.cropWindowRect.setEmpty()
        resetMatrix()
    }

    /**
     * Turns the picture a further [mode] degrees clockwise and fits it again.
     */
    open fun resetAll(mode: Int) {
        degreesRotated = (degreesRotated + mode) % 360
        CropRotation.setRotation(degreesRotated)
        resetMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetMatrix()
    }

    private fun rotatedWidth(): Float {
        val bitmap = showBitmap ?: return 0f
        return (if (CropRotation.isQuarterTurn()) bitmap.height else bitmap.width).toFloat()
    }

    private fun rotatedHeight(): Float {
        val bitmap = showBitmap ?: return 0f
        return (if (CropRotation.isQuarterTurn()) bitmap.width else bitmap.height).toFloat()
    }
}
