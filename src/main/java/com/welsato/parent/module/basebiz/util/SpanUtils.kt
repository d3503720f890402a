package com.welsato.parent.module.basebiz.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Builds styled text piece by piece: each style call applies to the text of the latest append.
 * create() (also build(), a()) returns the text and, when a TextView was given, sets it there.
 * The short names (a(...)) are the same calls under the names some callers use.
 */
class SpanUtils(private val textView: TextView? = null) {

    private val builder = SpannableStringBuilder()
    private var segmentStart = 0

    fun append(text: CharSequence?): SpanUtils {
        segmentStart = builder.length
        builder.append(text ?: "")
        return this
    }

    fun append(number: Int): SpanUtils = append(number.toString())

    fun setForegroundColor(color: Int): SpanUtils = span(ForegroundColorSpan(color))

    fun setFontSize(size: Int, isSp: Boolean = false): SpanUtils = span(AbsoluteSizeSpan(size, isSp))

    fun setProportion(proportion: Float): SpanUtils = span(RelativeSizeSpan(proportion))

    fun setTypeface(typeface: Typeface): SpanUtils = span(StyleSpan(typeface.style))

    fun setBold(): SpanUtils = span(StyleSpan(Typeface.BOLD))

    /** Makes the latest append tappable; the TextView then hands taps on links to their spans. */
    fun setClickSpan(clickSpan: ClickableSpan): SpanUtils {
        textView?.movementMethod = LinkMovementMethod.getInstance()
        return span(clickSpan)
    }

    fun create(): SpannableStringBuilder {
        textView?.text = builder
        return builder
    }

    fun build(): SpannableStringBuilder = create()

    fun a(text: CharSequence?): SpanUtils = append(text)

    fun a(color: Int): SpanUtils = setForegroundColor(color)

    fun a(size: Int, isSp: Boolean): SpanUtils = setFontSize(size, isSp)

    fun a(clickSpan: ClickableSpan): SpanUtils = setClickSpan(clickSpan)

    fun a(): SpannableStringBuilder = create()

    private fun span(what: Any): SpanUtils {
        builder.setSpan(what, segmentStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView?): SpanUtils = SpanUtils(textView)

        @JvmStatic
        fun with(context: Context?): SpanUtils = SpanUtils()

        @JvmStatic
        fun builder(textView: TextView?): SpanUtils = SpanUtils(textView)

        @JvmStatic
        fun a(textView: TextView?): SpanUtils = SpanUtils(textView)
    }
}
