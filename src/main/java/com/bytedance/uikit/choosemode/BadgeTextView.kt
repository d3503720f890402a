/*
 * Draws a filled circle badge beside the centred text when showBadge is on, painting it after the
 * normal text in onDraw. The badge colour and radius are set through their own setters.
 */
package com.bytedance.uikit.choosemode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class BadgeTextView constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val badgePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var radius: Float = 0f

    var showBadge: Boolean = false
        set(value) {
            // A redraw is requested only when the value actually changes, so setting the same
            // value again costs nothing.
            val old = field
            field = value
            if (old != value) {
                invalidate()
            }
        }

    fun setBadgeColor(color: Int) {
        badgePaint.color = color
    }

    fun setBadgeRadius(radius: Float) {
        this.radius = radius
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showBadge) {
            val textWidth = paint.measureText(text.toString())
            val textHeight = paint.fontSpacing
            // The centre sits one radius past the right end of the centred text and is clamped so
            // the circle stays inside the view. For width 200, text width 100 and radius 4 this is
            // min(196, 154) = 154.
            val cx = Math.min(width - radius, (width + textWidth) / 2 + radius)
            // The centre is level with the top of the centred line but never nearer than one
            // radius to the top. For height 60, spacing 20 and radius 4 this is max(4, 20) = 20.
            val cy = Math.max(radius, (height - textHeight) / 2)
            canvas.drawCircle(cx, cy, radius, badgePaint)
        }
    }
}
