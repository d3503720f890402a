/*
 * Draws a circle whose paint is built from a PaintStyle set up by the constructor block. The
 * style's radius field acts as the diameter: it sets both intrinsic sizes, and the circle is
 * centred at half of it.
 */
package com.welsato.parent.module.homeworkdetail.watch.drawing

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * 绘制一个圆
 */
class CircleDrawable(block: PaintStyle.() -> Unit) : Drawable() {

    private val config = PaintStyle()
    private var paint = Paint()

    init {
        config.apply(block)
        paint = config.createPaint()
    }

    override fun draw(canvas: Canvas) {
        // With radius 20 the intrinsic size is 20 by 20, and the circle has centre (10, 10) and
        // radius 10, at fixed coordinates whatever the bounds.
        canvas.drawCircle(config.radius / 2f, config.radius / 2f, config.radius / 2f, paint)
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getAlpha(): Int = config.alpha

    override fun setAlpha(alpha: Int) {
        config.alpha = alpha
        // The paint is rebuilt through createPaint rather than edited, so the new alpha goes
        // through the same path as the other settings.
        paint = config.createPaint()
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getIntrinsicHeight(): Int = config.radius

    override fun getIntrinsicWidth(): Int = config.radius
}
