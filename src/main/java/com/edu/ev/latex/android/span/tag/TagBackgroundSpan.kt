/*
 * Acts as a line background span that draws stored tag decorations on every text line they
 * overlap. For each overlapping tag, it finds where the line's text starts when the line is
 * centred or opposite-aligned. It then measures how far the tag's first character is from that
 * start and how wide the tag's text is. These values go to the tag's own draw, with the baseline
 * moved down by the font descent. Tags are drawn in the order they were added.
 */
package com.edu.ev.latex.android.span.tag

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AlignmentSpan
import android.text.style.LineBackgroundSpan
import kotlin.math.max
import kotlin.math.min

class TagBackgroundSpan : LineBackgroundSpan {

    private val tags = ArrayList<TagSpan>()

    override fun drawBackground(c: Canvas, p: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, lnum: Int) {
        for (tagLineSpan in tags) {
            if (tagLineSpan.overlaps(start, end - 1)) {
                var startX = left
                if (text is Spanned) { //offset by alignment
                    val alignmentSpans = text.getSpans(start, end, AlignmentSpan.Standard::class.java)
                    // Only the first AlignmentSpan found on the line is checked. The paint must be
                    // a TextPaint, or the cast throws.
                    if (!alignmentSpans.isNullOrEmpty() && (alignmentSpans[0].alignment == Layout.Alignment.ALIGN_CENTER || alignmentSpans[0].alignment == Layout.Alignment.ALIGN_OPPOSITE)) { //center/right aligned
                        val layout = StaticLayout(
                            /* source = */ text.subSequence(start, end),
                            /* paint = */ p as TextPaint,
                            /* width = */ right - left,
                            /* align = */ alignmentSpans[0].alignment,
                            /* spacingmult = */ 1f,
                            /* spacingadd = */ 0f,
                            /* includepad = */ false
                        )
                        startX += layout.getLineLeft(0).toInt()
                    }
                }
                val tagStartOffset = max(start, tagLineSpan.start)
                val tagEndOffset = min(end, tagLineSpan.end + 1) //exclusive
                val tagText = text.subSequence(tagStartOffset, tagEndOffset).toString()
                var tagOffset = 0f
                if (tagLineSpan.start > start) { //need to offset start by preceding text
                    tagOffset = StaticLayout(text.subSequence(start, tagLineSpan.start), (p as TextPaint), Int.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getLineWidth(0)
                }
                val width = p.measureText(tagText)
                val actualX = startX + tagOffset
                tagLineSpan.draw(c, actualX, baseline + p.fontMetricsInt.descent, width, tagText, p)
            }
        }
    }

    fun addTag(line: TagSpan) {
        tags.add(line)
    }

    val isEmpty: Boolean
        get() = tags.isEmpty()
}
