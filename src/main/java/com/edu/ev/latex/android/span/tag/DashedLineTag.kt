/*
 * Draws one dashed stroke under the tagged text. The stroke uses a STROKE-style copy of the
 * caller's paint, which is built on the first draw and reused after that. Subclasses can change
 * the dash and gap lengths.
 */
package com.edu.ev.latex.android.span.tag

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import com.edu.ev.latex.common.platform.LatexPlatform
import com.edu.ev.latex.common.platform.dipToPx

open class DashedLineTag(start: Int, end: Int) : TagSpan(start, end) {

    private var dashPaint: Paint? = null
    private var strokeWidth = dipToPx(LatexPlatform.context, 1.5f)
    private var dashLength = dipToPx(LatexPlatform.context, 2)
    private var gapLength = dipToPx(LatexPlatform.context, 2)

    /**
     * Dash and gap lengths are read only when the cached paint is built, so these setters take
     * effect only if they are called before the first draw.
     */
    protected fun setDashLength(dashLength: Float) {
        this.dashLength = dashLength
    }

    protected fun setGapLength(gapLength: Float) {
        this.gapLength = gapLength
    }

    private val path = Path()

    override fun draw(canvas: Canvas, x: Float, baseline: Int, measureWidth: Float, text: String, paint: Paint) {
        path.reset()
        // Offsetting by half the stroke width keeps the top edge of the stroke at lineWidth below
        // the baseline.
        path.moveTo(x, baseline + lineWidth + strokeWidth / 2)
        path.lineTo(x + measureWidth, baseline + lineWidth + strokeWidth / 2)
        canvas.drawPath(path, getDashPaint(paint))
    }

    private fun getDashPaint(paint: Paint): Paint {
        dashPaint?.let { return dashPaint!! }
        val textPaint = TextPaint(paint)
        textPaint.style = Paint.Style.STROKE //line style, not text
        val dash = DashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
        textPaint.pathEffect = dash
        textPaint.strokeWidth = strokeWidth
        dashPaint = textPaint
        return textPaint
    }
}
