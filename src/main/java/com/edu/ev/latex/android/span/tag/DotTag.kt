package com.edu.ev.latex.android.span.tag

import android.graphics.Canvas
import android.graphics.Paint

class DotTag(start: Int, end: Int) : TagSpan(start, end) {

    override fun draw(canvas: Canvas, x: Float, baseline: Int, measureWidth: Float, text: String, paint: Paint) {
        // Dot size follows the font: three quarters of the width of "i".
        val circleDiameter = paint.measureText("i") * 0.75f //dot diameter as a fraction of the width of i
        val circleRadius = circleDiameter / 2
        val circleCenterDelta = baseline + lineWidth + circleRadius
        var actualTextIndex = 0
        for (c in text.toCharArray()) {
            // Width of the text before this character; the dot is then centered on the character's
            // own width.
            val charOffset = paint.measureText(text, 0, actualTextIndex)
            val charStartOfDot = x + charOffset + paint.measureText(c.toString()) / 2
            // Spaces and joiners get no dot but still advance the index.
            if (!SPACE_CHARS.contains(c.code)) {
                canvas.drawCircle(charStartOfDot, circleCenterDelta, circleRadius, paint)
            }
            actualTextIndex++
        }
    }

    companion object {
        @JvmField
        val SPACE_CHARS = arrayOf( //space characters that get no dot
            ' '.code,  //space
            '\u00A0'.code,  //no-break space
            '\u2002'.code,  //en space
            '\u2003'.code,  //em space
            '\u2009'.code,  //thin space
            '\u200C'.code,  //zero width non-joiner
            '\u200D'.code //zero width joiner
        )
    }
}
