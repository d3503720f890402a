/*
 * Gives a dpi-based pixel scale and checks whether the symbol font loads by comparing one glyph's
 * bounds with and without it.
 */
package com.edu.ev.latex.common.platform

import android.graphics.Paint
import android.graphics.Rect
import com.edu.ev.latex.common.FontRegistry

object ScreenMetrics {
    /**
     * Computed when the object is first touched, so LatexConfiguration.context must already be
     * set; 144 dpi gives 2.0.
     */
    val pixelScale = LatexConfiguration.context.xdpi / 72.0
    val isFontAvailable: Boolean
        get() {
            val testPaint = Paint()
            val bounds = Rect()
            val probe = "\u00a1" // ¡
            testPaint.getTextBounds(probe, 0, 1, bounds)
            val emptyHeight = bounds.height()
            testPaint.setTypeface(FontRegistry.getInstance().symbolFont().load().typeface)
            testPaint.getTextBounds(probe, 0, 1, bounds)
            val symbolHeight = bounds.height()
            return emptyHeight != symbolHeight
        }
}
