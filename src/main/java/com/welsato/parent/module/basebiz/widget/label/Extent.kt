/*
 * Extension helpers for the labelling widget. They convert between Rect and RectF, find a
 * ReadingParagraph's extent from the minimum and maximum of its points, join sentence text, and
 * scale a RectF into a pixel Region of a bitmap.
 */
package com.welsato.parent.module.basebiz.widget.label

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region

import com.welsato.h.model_reading.proto.MODEL_READING.ReadingParagraph

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

fun Rect.toRectF(): RectF {
    return RectF(this)
}

/**
 * Left and top are truncated toward zero while right and bottom are rounded, so RectF(10.7, 5.2,
 * 20.6, 30.4) becomes Rect(10, 5, 21, 30).
 */
fun RectF.toRect(): Rect {
    return Rect(left.toInt(), top.toInt(), right.roundToInt(), bottom.roundToInt())
}

/**
 * Starts at Double.MAX_VALUE and keeps the smallest x seen. With no points, the result is that
 * start value converted to Float, which is positive infinity.
 */
fun ReadingParagraph.getLeft(): Float {
    var left = Double.MAX_VALUE
    for (p in points) {
        left = min(left, p.x.toDouble())
    }
    return left.toFloat()
}

fun ReadingParagraph.getRight(): Float {
    var right = Double.MIN_VALUE
    for (p in points) {
        right = max(right, p.x.toDouble())
    }
    return right.toFloat()
}

fun ReadingParagraph.getTop(): Float {
    var top = Double.MAX_VALUE
    for (p in points) {
        top = min(top, p.y.toDouble())
    }
    return top.toFloat()
}

fun ReadingParagraph.getBottom(): Float {
    var bottom = Double.MIN_VALUE
    for (p in points) {
        bottom = max(bottom, p.y.toDouble())
    }
    return bottom.toFloat()
}

/**
 * Each edge comes from its own full pass over points, so the points are scanned four times.
 */
fun ReadingParagraph.getBounds(): RectF {
    val rectF = RectF(getLeft(), getTop(), getRight(), getBottom())
    for (p in points) {
    }
    return rectF
}

/**
 * Writes one line per sentence as the content, a space and the translation, so the result ends
 * with a newline unless there are no sentences.
 */
fun ReadingParagraph.sentenceString(): String {
    val buffer = StringBuffer()
    this.sentences.forEach { sentence ->
        buffer.append(sentence.content + " " + sentence.translation + "\n")
    }
    return buffer.toString()
}

/**
 * Strips every space from each translation, skips translations that become empty, and joins the
 * rest with no separator: "a b" and " " give "ab".
 */
fun ReadingParagraph.translation(): String {
    val buffer = StringBuffer()
    this.sentences.forEach { sentence ->
        val result = sentence.translation.replace(" ", "")
        if (result.isNotEmpty()) {
            buffer.append(result)
        }
    }
    return buffer.toString()
}

/**
 * Multiplies each edge by the bitmap size, treating it as a fraction. RectF(0.2, 0.3, 0.6, 0.9) on
 * a 1000 by 500 bitmap gives Rect(200, 150, 600, 450).
 */
fun RectF.toRegion(bitmapWidth: Int, bitmapHeight: Int): Region {
    val rect = Rect(
        (left * bitmapWidth).toInt(),
        (top * bitmapHeight).toInt(),
        (right * bitmapWidth).roundToInt(),
        (bottom * bitmapHeight).roundToInt()
    )
    return Region(rect)
}
