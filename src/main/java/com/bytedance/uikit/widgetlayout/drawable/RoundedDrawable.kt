/*
 * Draws one shape into the cached bounds: an oval, a plain rectangle, a rectangle with all four
 * corners rounded, or a path that rounds only the corners set in cornerFlags. draw runs a stroke
 * pass and then a fill pass. Both go through drawShape, which picks the shape from cornerRadius,
 * cornerRadiusFraction and cornerFlags. One Paint is shared, and its style and colour are reset
 * before each pass. Alpha from setAlpha scales each colour's own alpha.
 */
package com.bytedance.uikit.widgetlayout.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Drawable that fills and strokes a rectangle, a rectangle with selected rounded corners or an oval.
 */
open class RoundedDrawable : Drawable() {
    var fillColor: Int = 0
    var strokeColor: Int = 0
    var cornerRadiusFraction = 0f

    var cornerRadius: Int = 0
        set(radiusPx) {
            field = radiusPx
        }

    var cornerFlags: Int = 0
        set(flags) {
            // Only the low four bits are kept, one per corner; for example, 0x13 becomes 0x3,
            // which is top-left plus bottom-left.
            @Suppress("NAME_SHADOWING") var flags = flags
            if (0 != flags) {
                flags = flags and 0xf
            }
            // Invalidates only when the value actually changes.
            if (field != flags) {
                field = flags
                invalidateSelf()
            }
        }

    private val bounds = RectF()
    /**
     * Scratch rect reused for every pass; addCorner also overwrites it while the path is built.
     */
    private val strokeBounds = RectF()

    private val path: Path by lazy { Path() }

    private var paint = Paint()

    private var drawableAlpha = 255

    var strokeWidth: Float
        get() = paint.strokeWidth
        set(strokeWidth) {
            paint.strokeWidth = strokeWidth
        }

    override fun invalidateSelf() {
        // Invalidation is skipped while hidden or before onBoundsChange has supplied non-empty
        // bounds.
        if (!this.isVisible || bounds.isEmpty) {
            return
        }
        super.invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
    }

    override fun draw(canvas: Canvas) {
        if (bounds.isEmpty) {
            return
        }

        strokeBounds.set(bounds)

        val strokeOffset = this.strokeWidth / 2.0f // 笔画占有半个位置
        // With strokeWidth 4, the stroke is centred on a line inset by 2 and so covers from the
        // edge to 4px in, while the fill starts at 3px and overlaps it by 1px.
        val internalOffset = this.strokeWidth - 1.0f

        if (strokeColor != 0 && this.strokeWidth > 0) {
            paint.style = Paint.Style.STROKE
            strokeBounds.inset(strokeOffset, strokeOffset)
            setPaintColor(strokeColor, strokeBounds)
            drawShape(canvas, false, strokeBounds)

            strokeBounds.set(bounds)
            strokeBounds.inset(internalOffset, internalOffset)
            drawFill(canvas, strokeBounds)
        } else {
            drawFill(canvas, strokeBounds)
        }
    }

    protected open fun setPaintColor(color: Int, bounds: RectF) {
        paint.color = color
        // For example, colour alpha 0x80 (128) with drawableAlpha 128 gives 128*128/255, which is
        // 64.
        paint.alpha = (color ushr 24) * drawableAlpha / 255
    }

    private fun drawFill(canvas: Canvas, bounds: RectF) {
        if (fillColor != 0) {
            paint.style = Paint.Style.FILL
            setPaintColor(fillColor, bounds)
            drawShape(canvas, true, bounds)
        }
    }

    private fun drawShape(canvas: Canvas, fill: Boolean, bounds: RectF) {
        val radiusPx: Float
        // Without a pixel radius and with a fraction outside [0, 0.5] the shape is an oval
        if (cornerRadius <= 0f && (!(cornerRadiusFraction >= 0f) || !(cornerRadiusFraction <= 0.5f))) {
            canvas.drawArc(bounds, 0f, 360f, fill, paint)
            return
        }

        if (0 == this.cornerFlags) {
            radiusPx = 0f
        } else if (cornerRadiusFraction > 0) {
            radiusPx = bounds.height().coerceAtMost(bounds.width()) * cornerRadiusFraction
        } else {
            radiusPx = cornerRadius.toFloat()
        }

        if (radiusPx == 0f) {
            canvas.drawRect(bounds, paint)
            return
        }

        // 15 means every corner bit is set, so a single rounded rect suffices.
        if (15 == this.cornerFlags) {
            canvas.drawRoundRect(bounds, radiusPx, radiusPx, paint)
        } else {
            drawRoundedPath(canvas, bounds, radiusPx, cornerFlags, fill)
        }
    }

    private fun drawRoundedPath(canvas: Canvas, bounds: RectF, cornerRadius: Float, cornerFlags: Int, fill: Boolean) {
        // The lazily created path is reused across calls, so it must be cleared first.
        path.reset()

        val tlCorner = if ((cornerFlags and CORNER_TOP_LEFT) == CORNER_TOP_LEFT) cornerRadius else 0f
        val trCorner = if ((cornerFlags and CORNER_TOP_RIGHT) == CORNER_TOP_RIGHT) cornerRadius else 0f
        val brCorner = if ((cornerFlags and CORNER_BOTTOM_RIGHT) == CORNER_BOTTOM_RIGHT) cornerRadius else 0f
        val blCorner = if ((cornerFlags and CORNER_BOTTOM_LEFT) == CORNER_BOTTOM_LEFT) cornerRadius else 0f

        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom

        // Each pair is a corner arc's centre, inset by the radius; a zero radius collapses it to
        // the corner point itself.
        val tl0 = left + tlCorner
        val tl1 = top + tlCorner

        val tr0 = right - trCorner
        val tr1 = top + trCorner

        val br0 = right - brCorner
        val br1 = bottom - brCorner

        val bl0 = left + blCorner
        val bl1 = bottom - blCorner

        // When the top-left corner is rounded, the first arcTo starts the path instead, because
        // forceMoveTo is false.
        if (tlCorner == 0f) {
            path.moveTo(tl0, tl1)
        }

        // Corners go clockwise with start angles 180, 270, 0 and 90; each arc sweeps 90 degrees
        // and is followed by a line to the next corner's start point.
        addCorner(bounds, tlCorner, 180f, tl0, tl1, tr0, top)
        addCorner(bounds, trCorner, 270f, tr0, tr1, right, br1)
        addCorner(bounds, brCorner, 0f, br0, br1, bl0, bottom)
        addCorner(bounds, blCorner, 90f, bl0, bl1, left, tl1)

        if (!fill) {
            // Only the stroke pass closes the path; a fill is closed implicitly by drawPath.
            path.close()
        }

        canvas.drawPath(path, paint)
    }

    /**
     * Overwrites the passed rect with the arc's square, so drawRoundedPath reads every edge before
     * the first call.
     */
    private fun addCorner(bounds: RectF, radius: Float, startAngle: Float, cx: Float, cy: Float, lx: Float, ly: Float) {
        if (radius != 0f) {
            bounds.left = cx - radius
            bounds.right = cx + radius
            bounds.top = cy - radius
            bounds.bottom = cy + radius
            this.path.arcTo(bounds, startAngle, 90f, false)
        }
        this.path.lineTo(lx, ly)
    }

    override fun setAlpha(alpha: Int) {
        drawableAlpha = alpha
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {

        const val CORNER_TOP_LEFT = 1
        /**
         * The bit values do not follow clockwise order, but together they fill the 0xf mask used
         * by cornerFlags.
         */
        const val CORNER_TOP_RIGHT = 1 shl 2
        const val CORNER_BOTTOM_RIGHT = 1 shl 3
        const val CORNER_BOTTOM_LEFT = 1 shl 1
    }
}
