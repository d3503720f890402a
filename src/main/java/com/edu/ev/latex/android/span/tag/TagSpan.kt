/*
 * Base class for tag decorations. It holds an inclusive character range and a 1dp lineWidth that
 * subclasses use as the gap below the baseline, and it tests overlap with both ends inclusive.
 */
package com.edu.ev.latex.android.span.tag

import android.graphics.Canvas
import android.graphics.Paint
import com.edu.ev.latex.common.platform.LatexPlatform
import com.edu.ev.latex.common.platform.dipToPx

abstract class TagSpan(val start: Int, val end: Int) {
    abstract fun draw(canvas: Canvas, x: Float, baseline: Int, measureWidth: Float, text: String, paint: Paint)
    val lineWidth = dipToPx(LatexPlatform.context, 1) + 0f
    fun overlaps(start: Int, end: Int): Boolean = this.end >= start && this.start <= end
}
