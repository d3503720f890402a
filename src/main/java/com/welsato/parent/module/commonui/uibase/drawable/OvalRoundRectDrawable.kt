package com.welsato.parent.module.commonui.uibase.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A rectangle of one colour with rounded corners; a negative radius (the default) rounds the short
 * sides fully, like a pill. A non-zero stroke colour draws a one-pixel outline in that colour.
 */
class OvalRoundRectDrawable(color: Int, strokeColor: Int = 0, private val radius: Int = -1) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val strokePaint = if (strokeColor == 0) null else Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = strokeColor
        style = Paint.Style.STROKE
        strokeWidth = 1f
    }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        val r = if (radius < 0) minOf(rect.width(), rect.height()) / 2f else radius.toFloat()
        canvas.drawRoundRect(rect, r, r, paint)
        strokePaint?.let {
            rect.inset(0.5f, 0.5f)
            canvas.drawRoundRect(rect, r, r, it)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        strokePaint?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        strokePaint?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
