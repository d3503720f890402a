/*
 * Measures and draws a string using a FontSpec's typeface and size, which are applied again to its
 * own anti-aliased Paint before each use. draw paints only on CanvasGraphics and does nothing for
 * any other Graphics.
 */
package com.edu.ev.latex.common.platform.font

import android.graphics.Paint
import android.graphics.Rect
import com.edu.ev.latex.common.platform.geom.Rect2
import com.edu.ev.latex.common.platform.graphics.CanvasGraphics
import com.edu.ev.latex.common.platform.graphics.Graphics
import kotlin.math.max
import kotlin.math.min

class TextLayout(private val text: String, private val font: FontSpec) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun measure(): Rect2 {
        applyPaint()
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        // Both values are negative above the baseline, so min picks whichever reaches higher.
        val extentY = min(paint.fontMetrics.ascent.toDouble(), bounds.top.toDouble())
        val scaleX = bounds.left.toDouble()
        val textHeight: Double = (paint.fontMetrics.top - paint.fontMetrics.bottom).toDouble()
        // top minus bottom is negative, so -textHeight is the full line height; it is used when it
        // exceeds the glyph bounds.
        val scaleY = max(-textHeight, bounds.height().toDouble())
        val scaleWidth = bounds.width().toDouble()
        return Rect2(scaleX, extentY, scaleWidth, scaleY)
    }

    fun draw(graphics: Graphics, x: Int, y: Int) {
        if (graphics is CanvasGraphics) {
            applyPaint()
            graphics.drawText(text, x, y, paint)
        }
    }

    private fun applyPaint() {
        paint.typeface = font.typeface
        paint.textSize = font.size.toFloat()
        paint.style = Paint.Style.FILL
    }
}
