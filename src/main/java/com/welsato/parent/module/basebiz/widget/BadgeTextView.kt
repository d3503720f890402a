/*
 * Draws a text view with an optional filled circle badge placed just right of the centred text and
 * near its top. Toggling showBadge redraws the view. The colour and radius setters only change the
 * paint or size that the next draw uses.
 */
package com.welsato.parent.module.basebiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import kotlin.math.max
import kotlin.math.min

class BadgeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    /**
     * Starts at 0, so the circle has no size until setBadgeRadius is called.
     */
    private var radius = 0f

    var showBadge = false
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 13088).isSupported) {
                return
            }
            // Compares before assigning, so setting the same value does not trigger a redraw.
            val isChanged = field != value
            field = value
            if (isChanged) {
                invalidate()
            }
        }

    fun setBadgeColor(color: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(color), this, changeQuickRedirect, false, 13090).isSupported) {
            return
        }
        paint.color = color
    }

    fun setBadgeRadius(r: Float) {
        radius = r
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 13091).isSupported) {
            return
        }
        super.onDraw(canvas)
        if (showBadge) {
            val length = getPaint().measureText(text.toString())
            val textHeight = getPaint().fontSpacing
            // The x position is half the text width right of centre plus one radius, capped so the
            // circle stays inside the right edge. The y position is the top of the text block, but
            // at least one radius. Example: width 200, text 60 and radius 4 give x = min(196, 134)
            // = 134; height 40 and font spacing 20 give y = max(4, 10) = 10.
            canvas.drawCircle(
                min(width - radius, (width + length) / 2 + radius),
                max(radius, (height - textHeight) / 2),
                radius,
                paint
            )
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
