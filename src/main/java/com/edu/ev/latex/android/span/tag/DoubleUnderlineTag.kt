/*
 * Draws two solid 1.5dp lines under the tagged text. The first line's top edge is lineWidth below
 * the baseline, and the second line is 2dp further down.
 */
package com.edu.ev.latex.android.span.tag

import android.graphics.Canvas
import android.graphics.Paint
import com.edu.ev.latex.common.platform.LatexPlatform
import com.edu.ev.latex.common.platform.dipToPx

class DoubleUnderlineTag(start: Int, end: Int) : TagSpan(start, end) {
    override fun draw(canvas: Canvas, x: Float, baseline: Int, measureWidth: Float, text: String, paint: Paint) {
        paint.strokeWidth = strokeWidth
        val y1 = baseline + lineWidth + strokeWidth / 2
        val x2 = x + measureWidth
        canvas.drawLine(x, y1, x2, y1, paint)
        // lineGap is measured from centre to centre, so the visible space between the lines is 2dp
        // minus the 1.5dp stroke, which is 0.5dp.
        val y2 = y1 + lineGap
        canvas.drawLine(x, y2, x2, y2, paint)
    }

    private val strokeWidth = dipToPx(LatexPlatform.context,  1.5f) + 0f
    private val lineGap = dipToPx(LatexPlatform.context,  2f) + 0f
}
