/*
 * Measures LaTeX or HTML question text and finds a font size at which it fits a box. fitTextSize
 * builds a LatexTextConverter, and fitTextSizeWithLayout parses the text, sets the spacing of each
 * AnswerSpan and lays the result out on a StaticLayout of unbounded width. While the first line is
 * wider than maxWidth or the layout taller than maxHeight, it lowers the converter's size by 10%
 * and tries again. The returned FontScaleResult pairs the final size with the ratio of its font
 * height to that at the default size.
 */
package com.bytedance.em.question.interaction

import android.content.Context
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.CharacterStyle
import com.edu.ev.latex.android.LatexTextConverter
import com.edu.ev.latex.android.span.AnswerSpan

object TextLayoutMeasurer {
    /**
     * Returns the character count of the converted spannable, not a pixel width.
     */
    fun measureLength(
        text: CharSequence,
        context: Context,
        textSize: Float,
        maxWidth: Int,
        maxHeight: Int,
    ): Int {
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = textSize
        val converter = LatexTextConverter(context, textSize, 0, null, maxWidth, maxHeight)
        val spannableString = converter.parseHtml(text)
        return spannableString.length
    }

    fun fitTextSize(
        text: CharSequence,
        context: Context,
        defaultTextSize: Float,
        spaceBewteen: Int,
        maxWidth: Int,
        maxHeight: Int,
        scaleSpaceBetween: Boolean,
    ): FontScaleResult {
        val converter = LatexTextConverter(context, defaultTextSize, 0, null, maxWidth, maxHeight)
        return fitTextSizeWithLayout(text, converter, defaultTextSize, spaceBewteen, maxWidth, maxHeight, scaleSpaceBetween)
    }

    private fun fitTextSizeWithLayout(
        text: CharSequence,
        converter: LatexTextConverter,
        defaultTextSize: Float,
        spaceBewteen: Int,
        maxWidth: Int,
        maxHeight: Int,
        scaleSpaceBetween: Boolean,
    ): FontScaleResult {
        val spannableString = converter.parseHtml(text)
        val answerSpans = spannableString.getSpans(0, spannableString.length, CharacterStyle::class.java)
        val fontRatio = getFontRatio(converter.textPaint, defaultTextSize, converter.textSize)
        for (span in answerSpans) {
            if (span is AnswerSpan) {
                // With scaling, spacing follows the font-height ratio, e.g. spaceBewteen 10 and
                // ratio 0.9 give 9; toInt truncates any fraction.
                span.spacing = if (scaleSpaceBetween) (spaceBewteen * fontRatio).toInt() else spaceBewteen
            }
        }
        val layout = buildStaticLayout(spannableString, converter.textPaint)
        val currentTextSize = converter.textPaint.textSize
        if (layout.getLineWidth(0) > maxWidth || layout.height > maxHeight) {
            val newTextSize = currentTextSize * 0.9F
            // Stops before the size drops below 1 and returns the last size tried even if it still
            // overflows; from 20 the tries go 20, 18, 16.2 and onward.
            if (newTextSize < 1) {
                return buildFontScaleResult(currentTextSize, fontRatio)
            }
            converter.textSize = newTextSize
            return fitTextSizeWithLayout(text, converter, defaultTextSize, spaceBewteen, maxWidth, maxHeight, scaleSpaceBetween)
        } else {
            return buildFontScaleResult(currentTextSize, fontRatio)
        }
    }

    private fun buildStaticLayout(spannableString: CharSequence, paint: TextPaint): StaticLayout {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(spannableString, 0, spannableString.length, paint, Int.MAX_VALUE).build()
        } else {
            StaticLayout(spannableString, paint, Int.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL, 1F, 0F, true)
        }
    }

    private fun buildFontScaleResult(currentTextSize: Float, fontRatio: Float): FontScaleResult {
        return FontScaleResult(currentTextSize, fontRatio)
    }

    /**
     * Font height is bottom minus top of the metrics, e.g. a height of 18 at the current size
     * against 20 at the default gives 0.9; the paint's size is restored before returning, so the
     * caller's paint is left unchanged.
     */
    private fun getFontRatio(textPaint: TextPaint, defaultFontSize: Float, currentFontSize: Float): Float {
        val originalFontSize = textPaint.textSize
        textPaint.textSize = defaultFontSize
        val defaultHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
        textPaint.textSize = currentFontSize
        val currentHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
        textPaint.textSize = originalFontSize
        return currentHeight / defaultHeight
    }
}
