/*
 * Draws a LatexFormula inline at a fixed scale, using the text paint's colour. Width, height and
 * depth are scaled once and truncated to ints. getSize puts depth below the baseline and height
 * minus depth above it, and draw places the formula so those metrics match.
 */
package com.edu.ev.latex.android.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.edu.ev.latex.common.LatexFormula
import com.edu.ev.latex.common.platform.graphics.CanvasGraphics2
import com.edu.ev.latex.common.platform.graphics.PaintColor

/**
 * 公式渲染的 span
 */
open class TeXIconSpan(
    private val teXIcon: LatexFormula,
    private val scale: Float
) : ReplacementSpan() {

    private val width = (teXIcon.getIconWidth() * scale).toInt()
    private val height = (teXIcon.getIconHeight() * scale).toInt()
    private val depth = (teXIcon.getIconDepth() * scale).toInt()

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        fm?.let {
            // The metrics are overwritten, not merged, so the line fits the formula even when the
            // surrounding font is taller. When fm is null only the width is reported.
            it.ascent = -(height - depth)
            it.top = -(height - depth)
            it.bottom = depth

            it.descent = depth
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val color = paint.color
        // Converts the baseline to the formula's top. With height 30, depth 8 and baseline 100,
        // drawing starts at 78 and ends at 108.
        val transY = y - height + depth
        teXIcon.draw(
            PaintColor(color),
            CanvasGraphics2(canvas),
            x.toInt(),
            transY,
            scale
        )
    }
}
