/*
 * Draws a filled circle of radius 2dp under the tagged text. The circle is centred horizontally,
 * and its top edge sits lineWidth below the given baseline.
 */
package com.edu.ev.latex.android.span.tag

import android.graphics.Canvas
import android.graphics.Paint
import com.edu.ev.latex.common.platform.LatexPlatform
import com.edu.ev.latex.common.platform.dipToPx

class ColoredDotTag(latexAttrs: HashMap<String, Any?>?, start: Int, end: Int) : TagSpan(start, end) {
    private val attrs: HashMap<String, Any?>? = latexAttrs
    private val radius = dipToPx(LatexPlatform.context, 2)
    override fun draw(canvas: Canvas, x: Float, baseline: Int, measureWidth: Float, text: String, paint: Paint) {
        val cx = x + measureWidth / 2
        val cy = baseline + lineWidth + radius
        val originalColor = paint.color
        // The colour value must be an Int. The paint's own colour is restored after drawing
        // because the same paint is shared with later drawing.
        if (attrs != null && attrs.containsKey("upoint_color")) paint.color = attrs.getValue("upoint_color") as Int
        canvas.drawCircle(cx, cy, radius, paint)
        paint.color = originalColor
    }
}
