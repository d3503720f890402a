/*
 * Draws its drawable centered vertically in the text line, padded by left and right margins.
 * getSize reserves the drawable width plus both margins and reshapes the font metrics to the
 * drawable's height. draw then shifts the image by the left margin and centers it between the
 * line's top and bottom.
 */
package com.welsato.parent.module.commonui.uibase.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 用于使drawable中心和文字中心对齐的span
 */
class CenterSpaceImageSpan(drawable: Drawable, private val mMarginLeft: Int = 0, private val mMarginRight: Int = 0) :
    ImageSpan(drawable) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // When the patch proxy reports the call as supported, this returns without drawing
        // anything.
        if (PatchProxy.proxy(
                arrayOf<Any?>(canvas, text, start, end, x, top, y, bottom, paint),
                this,
                changeQuickRedirect,
                false,
                15018
            ).isSupported
        ) {
            return
        }
        val drawable: Drawable = getDrawable()
        val left = x + mMarginLeft
        // Treats bounds.bottom as the drawable height; e.g. top 0, bottom 60 and height 40 give
        // transY 10, leaving 10 pixels above and below.
        val transY =
            ((bottom - top - drawable.bounds.bottom) / 2.0 + top).toFloat()
        canvas.save()
        canvas.translate(left, transY)
        drawable.draw(canvas)
        canvas.restore()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val patchProxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(paint, text, start, end, fm),
            this,
            changeQuickRedirect,
            false,
            15019
        )
        if (patchProxy.isSupported) {
            return patchProxy.result as Int
        }
        val drawable: Drawable = getDrawable()
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top
            // Uses integer halves and quarters; e.g. drawable 40 and font 32 give top 12 and
            // bottom 28, so ascent -28 and descent 12 span the 40-pixel drawable.
            val top = drHeight / 2 - fontHeight / 4
            val bottom = drHeight / 2 + fontHeight / 4
            fm.ascent = -bottom
            fm.descent = top
            fm.top = fm.ascent
            fm.bottom = top
        }
        // Only the left margin moves the drawing, so the right margin stays blank after the image.
        return rect.right + mMarginLeft + mMarginRight
    }
}
