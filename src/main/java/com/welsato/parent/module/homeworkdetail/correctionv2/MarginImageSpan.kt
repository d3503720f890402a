/*
 * Places a drawable inside text with space on each side: getSize reserves the width and sets the
 * line metrics, and draw centers the drawable between the line's top and bottom.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class MarginImageSpan(
    drawable: Drawable,
    private val mMarginLeft: Int,
    private val mMarginRight: Int
) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val drawable = drawable
        val transX = x + mMarginLeft.toFloat()
        val transY = top + (bottom - top - drawable.bounds.bottom) / 2.toDouble()
        canvas.save()
        canvas.translate(transX, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top
            // Places half the drawable above and half below a point a quarter of the font height
            // up: font height 40 and drawable 20 give ascent -20 and descent 0.
            val centerY = fontHeight / 4
            val halfDrHeight = drHeight / 2
            fm.ascent = -(halfDrHeight + centerY)
            fm.descent = halfDrHeight - centerY
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The width is the right bound plus both margins, e.g. 30 + 4 + 6 = 40, while draw shifts
        // only by the left one.
        return rect.right + mMarginLeft + mMarginRight
    }
}
