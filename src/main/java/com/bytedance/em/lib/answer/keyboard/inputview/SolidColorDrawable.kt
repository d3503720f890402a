/*
 * A Drawable that fills its bounds rectangle with one Paint. Alpha and colour filter go straight
 * onto that paint, so callers set the colour through the public paint field. The highlighted flag
 * is only stored and read; drawing never looks at it.
 */
package com.bytedance.em.lib.answer.keyboard.inputview

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** The input view's cursor: its bounds filled with [paint]'s colour. */
class SolidColorDrawable : Drawable() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var highlighted = false

    /** Set once the cursor's blinking has started. */
    val isHighlighted: Boolean
        get() = highlighted

    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    /**
     * The alpha stays in the paint for every later draw, and invalidateSelf asks the host to
     * redraw.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = paint.alpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported translucent whatever the paint's colour.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
