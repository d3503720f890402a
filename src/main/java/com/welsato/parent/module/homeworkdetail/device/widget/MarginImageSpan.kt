/*
 * Draws an inline drawable inside text with extra space on its left and right, centred vertically
 * in its line. getSize reserves the width and reshapes the line's font metrics around the
 * drawable's height. draw then paints the drawable, shifted by the left margin and centred between
 * the line's top and bottom.
 */
package com.welsato.parent.module.homeworkdetail.device.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 定义ImageSpan类，设置图片间距
 */
class MarginImageSpan(drawable: Drawable, private val marginLeft: Int, private val marginRight: Int) : ImageSpan(drawable) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        with(canvas) {
            val d = drawable

            val transX = x + marginLeft
            // Centres by the drawable's bounds height: for example, top 0, bottom 60 and
            // bounds.bottom 40 give an offset of 10.
            val transY = ((bottom - top - d.bounds.bottom) / 2.0 + top).toFloat()
            // save and restore keep this translation from shifting later drawing on the same
            // canvas.
            save()
            translate(transX, transY)
            d.draw(this)
            restore()
        }
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val d = drawable
        val rect = d.bounds

        if (null != fm) {
            val fmCopy = paint.fontMetricsInt
            val fontHeight = fmCopy.bottom - fmCopy.top
            val drHeight = rect.bottom - rect.top

            // Splits the drawable around the font's middle: a drawable 40 high with a font 20 high
            // gives top 15 and bottom 25, so ascent -25 and descent 15 together span the full 40.
            val top = drHeight / 2 - fontHeight / 4
            val bottom = drHeight / 2 + fontHeight / 4

            fm.ascent = -bottom
            fm.top = -bottom
            fm.bottom = top
            fm.descent = top
        }

        // The width is the bounds' right edge plus both margins, for example 30 + 4 + 6 = 40.
        return rect.right + marginLeft + marginRight
    }
}
