/*
 * Draws a filled circle as a badge on a text view while showBadge is true. The circle sits just
 * past the right end of the text and near the top of the text line. Badge color and radius live in
 * a private paint and field, and only the showBadge setter asks for a redraw.
 */
package com.welsato.parent.module.basebiz.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.math.max
import kotlin.math.min

class BadgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

    private var radius = 0f

    var showBadge: Boolean = false
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>((if (value) 1 else 0).toByte()), this, changeQuickRedirect, false, 11464).isSupported) {
                return
            }
            val old = field
            field = value
            // A redraw is requested only when the value actually changes, so setting the same
            // value again does no work.
            if (old != value) {
                invalidate()
            }
        }

    /**
     * Only the paint changes here, with no invalidate, so a new color appears on the next redraw,
     * for example after showBadge flips.
     */
    fun setBadgeColor(color: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(color), this, changeQuickRedirect, false, 11466).isSupported) {
            return
        }
        paint.color = color
    }

    /**
     * Like the color, this takes effect only on the next draw, and until it is set the radius is
     * 0, so the circle is invisible.
     */
    fun setBadgeRadius(radius: Float) {
        this.radius = radius
    }

    public override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 11467).isSupported) {
            return
        }
        super.onDraw(canvas)
        if (showBadge) {
            // measured with the text's own paint, the badge is drawn with its own paint
            val textWidth = getPaint().measureText(text.toString())
            val textHeight = getPaint().fontSpacing

            // The x position assumes centered text and is clamped to keep the circle inside the
            // view; with width 200, text width 100 and radius 8 it is min(192, 158) = 158. The y
            // position uses the text line top but is at least the radius; height 60 and spacing 40
            // give max(8, 10) = 10.
            canvas.drawCircle(
                min(width - radius, (width + textWidth) / 2 + radius),
                max(radius, (height - textHeight) / 2f),
                radius,
                paint
            )
        }
    }
}
