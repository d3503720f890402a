package com.welsato.parent.module.homeworksubmit.crop.cropper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * The crop window drawn over CropImageView's image: the outside is dimmed, the window framed.
 * Dragging inside the window moves it, dragging a corner or an edge resizes it; the window stays
 * inside the shown image (setImageBounds) and no smaller than minWindowSize on either side.
 */
class CropOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnCropTouchListener {
        fun onCropTouch(event: MotionEvent?)
    }

    /**
     * Told of every touch event that reaches the overlay, before it is handled.
     */
    var touchListener: OnCropTouchListener? = null

    private var cropMoveGestureListener: ((type: Int) -> Unit)? = null

    /**
     * The crop window in this view's coordinates.
     */
    val cropWindowRect = RectF()

    private val imageBounds = RectF()

    /**
     * How far from a corner or an edge a touch still grabs it.
     */
    val touchRadius: Float = 24 * resources.displayMetrics.density

    private val minWindowSize: Float = 24 * resources.displayMetrics.density

    private var moveType = MOVE_NONE
    private var lastX = 0f
    private var lastY = 0f
    private var moved = false

    private val dimPaint = Paint().apply { color = Color.argb(0x99, 0, 0, 0) }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val dimPath = Path()

    /**
     * Called with the kind of drag (MOVE_WINDOW, MOVE_EDGE or MOVE_CORNER) when a drag that
     * changed the window ends.
     */
    fun setCropMoveGestureListener(listener: (type: Int) -> Unit) {
        cropMoveGestureListener = listener
    }

    /**
     * The shown image's box; the window is kept inside it from now on.
     */
    fun setImageBounds(bounds: RectF) {
        imageBounds.set(bounds)
        invalidate()
    }

    fun setCropWindowRect(rect: RectF) {
        cropWindowRect.set(rect)
        applyCropBounds()
    }

    /**
     * Brings the window inside the image: a window larger than the image shrinks to it, then the
     * window is moved in. With no image bounds yet it stays as it is.
     */
    fun applyCropBounds() {
        if (imageBounds.isEmpty) return
        val width = cropWindowRect.width().coerceAtMost(imageBounds.width())
        val height = cropWindowRect.height().coerceAtMost(imageBounds.height())
        val left = cropWindowRect.left.coerceIn(imageBounds.left, imageBounds.right - width)
        val top = cropWindowRect.top.coerceIn(imageBounds.top, imageBounds.bottom - height)
        cropWindowRect.set(left, top, left + width, top + height)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (cropWindowRect.isEmpty) return
        dimPath.reset()
        dimPath.fillType = Path.FillType.EVEN_ODD
        dimPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        dimPath.addRect(cropWindowRect, Path.Direction.CW)
        canvas.drawPath(dimPath, dimPaint)
        canvas.drawRect(cropWindowRect, borderPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchListener?.onCropTouch(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moveType = findMoveType(event.x, event.y)
                if (moveType == MOVE_NONE) return false
                lastX = event.x
                lastY = event.y
                moved = false
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (moveType == MOVE_NONE) return false
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                if (dx != 0f || dy != 0f) {
                    moveWindow(dx, dy)
                    moved = true
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (moveType == MOVE_NONE) return false
                val type = when {
                    moveType == MOVE_WINDOW -> MOVE_WINDOW
                    Integer.bitCount(moveType) == 2 -> MOVE_CORNER
                    else -> MOVE_EDGE
                }
                moveType = MOVE_NONE
                if (moved) cropMoveGestureListener?.invoke(type)
                return true
            }
        }
        return false
    }

    // Bits of the grabbed sides; a corner holds two of them, the window's inside none (MOVE_WINDOW).
    private fun findMoveType(x: Float, y: Float): Int {
        val rect = cropWindowRect
        if (rect.isEmpty) return MOVE_NONE
        if (x < rect.left - touchRadius || x > rect.right + touchRadius ||
            y < rect.top - touchRadius || y > rect.bottom + touchRadius
        ) return MOVE_NONE
        var sides = 0
        if (abs(x - rect.left) <= touchRadius) sides = sides or SIDE_LEFT
        else if (abs(x - rect.right) <= touchRadius) sides = sides or SIDE_RIGHT
        if (abs(y - rect.top) <= touchRadius) sides = sides or SIDE_TOP
        else if (abs(y - rect.bottom) <= touchRadius) sides = sides or SIDE_BOTTOM
        if (sides != 0) return sides
        return if (rect.contains(x, y)) MOVE_WINDOW else MOVE_NONE
    }

    private fun moveWindow(dx: Float, dy: Float) {
        val rect = cropWindowRect
        if (moveType == MOVE_WINDOW) {
            rect.offset(dx, dy)
            applyCropBounds()
            return
        }
        val bounds = if (imageBounds.isEmpty) RectF(0f, 0f, width.toFloat(), height.toFloat()) else imageBounds
        if (moveType and SIDE_LEFT != 0) {
            rect.left = (rect.left + dx).coerceAtMost(rect.right - minWindowSize).coerceAtLeast(bounds.left)
        }
        if (moveType and SIDE_RIGHT != 0) {
            rect.right = (rect.right + dx).coerceAtLeast(rect.left + minWindowSize).coerceAtMost(bounds.right)
        }
        if (moveType and SIDE_TOP != 0) {
            rect.top = (rect.top + dy).coerceAtMost(rect.bottom - minWindowSize).coerceAtLeast(bounds.top)
        }
        if (moveType and SIDE_BOTTOM != 0) {
            rect.bottom = (rect.bottom + dy).coerceAtLeast(rect.top + minWindowSize).coerceAtMost(bounds.bottom)
        }
        invalidate()
    }

    companion object {
        const val MOVE_WINDOW = 0x10
        const val MOVE_EDGE = 0x20
        const val MOVE_CORNER = 0x40

        private const val MOVE_NONE = -1
        private const val SIDE_LEFT = 1
        private const val SIDE_TOP = 2
        private const val SIDE_RIGHT = 4
        private const val SIDE_BOTTOM = 8
    }
}
