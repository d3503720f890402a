/*
 * Draws a rule-of-thirds grid over its whole area: two horizontal and two vertical thin, partly
 * transparent lines at one and two thirds of its size.
 */
package com.bytedance.uikit.coordinate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

import androidx.core.content.ContextCompat

import com.bytedance.uikit.util.DensityUtil
import com.welsato.android.h.parent.R

class GridOverlayView(context: Context) : View(context) {
    /**
     * Created on the first draw; the stroke width is 0.5 dp converted to pixels.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            color = ContextCompat.getColor(this@GridOverlayView.context, R.color.uikit_color_white)
            strokeWidth = DensityUtil.dpToPx(this@GridOverlayView.context, 0.5f)
            alpha = 133
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.run {
            (1..2).forEach {
                // Integer division places the lines: a height of 1000 gives 333 and 666, leaving
                // the bottom cell 334 px tall.
                drawLine(0f, (height / 3 * it).toFloat(), width.toFloat(), (height / 3 * it).toFloat(), paint)

            }
            (1..2).forEach {
                drawLine((width / 3 * it).toFloat(), 0f, (width / 3 * it).toFloat(), height.toFloat(), paint)
            }
        }

    }
}
