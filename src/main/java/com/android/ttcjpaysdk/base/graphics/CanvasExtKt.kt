/*
 * Draws text, wrapped text and views onto a Canvas, each horizontally centred at a given top, and
 * adds chainable Paint setters. Each draw helper sets its left edge to half of the canvas width
 * left over, so callers only track the vertical position. drawCenteredText also returns the box it
 * filled, so the next item can start below it.
 */
package com.android.ttcjpaysdk.base.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View

fun Canvas.drawCenteredText(content: String, paint: Paint, top: Float): RectF {
    val textRect = Rect().apply {
        paint.getTextBounds(content, 0, content.length, this)
    }

    val textWidth = textRect.width()
    val textHeight = textRect.height()
    // Example: a 1080-wide canvas and 200-wide text give a left edge of 440.
    val marginLeft = (width - textWidth) / 2f
    // Text bounds are measured from the baseline, so their top is negative; with top 100 and a
    // bounds top of -30 the baseline is 130, which puts the upper edge of the glyphs at top.
    val baseline = top - textRect.top

    drawText(content, marginLeft, baseline, paint)

    return RectF(marginLeft, top, marginLeft + textWidth, top + textHeight)
}

fun Canvas.drawStaticLayoutText(content: String, paint: TextPaint, width: Float, top: Float) {
    // The layout wraps to the given width and centres each line, then it is drawn through a
    // temporary bitmap that is freed once copied.
    val staticLayout = StaticLayout(content, paint, width.toInt(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, true)
    val bitmap = Bitmap.createBitmap(staticLayout.width, staticLayout.height, Bitmap.Config.ARGB_8888)
    staticLayout.draw(Canvas(bitmap))
    drawBitmap(bitmap, (this.width - width) / 2, top, null)
    bitmap.recycle()
}

fun Canvas.drawViewBitmap(view: View, top: Float) {
    // Bitmap.createBitmap rejects zero sizes, so the view must already be laid out.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))

    val left = (width - view.width) / 2f
    drawBitmap(bitmap, left, top, null)
    bitmap.recycle()
}

fun Paint.withAntiAlias(value: Boolean = true) =
    apply { isAntiAlias = value }

fun Paint.withColor(value: Int) =
    apply { color = value }

fun Paint.withTextSize(value: Float) =
    apply { textSize = value }

fun Paint.withStyle(style: Paint.Style) =
    apply { this.style = style }

fun Paint.withFakeBold(fakeBold: Boolean) =
    apply { isFakeBoldText = fakeBold }
