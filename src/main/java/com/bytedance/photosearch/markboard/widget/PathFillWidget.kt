/*
 * Fills the primary shape's path with a translucent colour, and draws nothing without a primary
 * shape.
 */
package com.bytedance.photosearch.markboard.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bytedance.photosearch.markboard.anchor.AnchorShape

/**
 * 形状轮廓填充小部件
 */
class PathFillWidget(private val color: Int = Color.BLACK, private val alpha: Float = 0.3f) : BaseWidget() {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val shape = primaryShape ?: return
        paint.reset()
        paint.color = color
        // A fraction of 0.3 gives 76, because 76.5 is truncated.
        paint.alpha = (255 * alpha).toInt()
        paint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawPath(shape.path, paint)
    }
}
