/*
 * Clips everything this FrameLayout draws, children included, to a rounded rectangle or an oval
 * filling the view. The shape is kept in clipPath. updateClipPath rebuilds it when the size
 * changes or when the style or radius is set, and draw applies it around super.draw.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class AnswerWrapLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    enum class ClipStyle {
        OVAL,
        RECT
    }

    /**
     * Corner radius for RECT in canvas units. It stays 0 until set, which gives square corners.
     */
    private var rectRadius: Float = 0f

    private var clipPath = Path()

    private var clipStyle: ClipStyle = ClipStyle.RECT

    override fun draw(canvas: Canvas) {
        // Saving and restoring keeps the clip from affecting whatever draws on this canvas after
        // this view.
        val restoreCount = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(restoreCount)
    }

    fun setClipStyle(style: ClipStyle) {
        clipStyle = style

        // Before the first layout both sizes are 0, so the path is built later by onSizeChanged
        // instead.
        if (width > 0 && height > 0) {
            updateClipPath(width, height)
        }
        invalidate()
    }

    fun setRectRadius(radius: Float) {
        this.rectRadius = radius
        // The oval ignores the radius, so a radius change leaves the path and drawing alone then.
        if (clipStyle == ClipStyle.RECT) {
            if (width > 0 && height > 0) {
                updateClipPath(width, height)
            }
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath(w, h)
    }

    private fun updateClipPath(w: Int, h: Int) {
        // Without reset the new shape would be added to the old one instead of replacing it.
        clipPath.reset()
        val r = RectF(0f, 0f, w.toFloat(), h.toFloat())
        when (clipStyle) {
            ClipStyle.RECT -> clipPath.addRoundRect(
                r,
                rectRadius,
                rectRadius,
                Path.Direction.CW
            )
            ClipStyle.OVAL -> clipPath.addOval(r, Path.Direction.CW)
        }
    }


}
