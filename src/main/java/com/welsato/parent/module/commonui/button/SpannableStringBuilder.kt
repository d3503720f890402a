/*
 * Builds a SpannableString that places a drawable icon inside button text. The setters record the
 * text and an IconData entry, and each returns the builder so calls can be chained. setIconIndex
 * inserts a four-character "ICON" placeholder, so it must run after setText. build then covers
 * that placeholder with a CenterSpaceImageSpan.
 */
package com.welsato.parent.module.commonui.button

import android.graphics.drawable.Drawable
import android.text.SpannableString
import com.welsato.parent.module.commonui.uibase.util.CenterSpaceImageSpan

class SpannableStringBuilder {
    private var spannableString: SpannableString
    var textString = ""

    var iconData = IconData()

    init {
        spannableString = SpannableString(textString)
    }

    fun setText(string: String): SpannableStringBuilder {
        textString = string
        return this
    }

    /**
     * Example: with text "Buy now" and index 3, the text becomes "BuyICON now". substring throws
     * if stIndex is outside 0..textString.length.
     */
    fun setIconIndex(stIndex: Int): SpannableStringBuilder {
        iconData.index = stIndex
        // Insert a placeholder that the icon span will later cover
        textString = textString.substring(0, stIndex) + "ICON" + textString.substring(
            stIndex, textString.length
        )
        return this
    }

    fun setIconDrawable(drawable: Drawable): SpannableStringBuilder {
        iconData.drawable = drawable
        return this
    }

    fun setPadding(paddingLeft: Int, paddingRight: Int): SpannableStringBuilder {
        iconData.paddingLeft = paddingLeft
        iconData.paddingRight = paddingRight
        return this
    }

    /**
     * Only 0 and 1 are stored; any other value leaves the previous spanType unchanged.
     */
    fun setSpanType(spanType: Int): SpannableStringBuilder {
        when (spanType) {
            0 -> iconData.spanType = 0
            1 -> iconData.spanType = 1
        }
        return this
    }

    private fun insertString(startIndex: Int, length: Int): String {
        return textString.substring(startIndex, startIndex + length)
    }

    /**
     * Each call makes a new SpannableString from the current text. The span covers index to
     * index+4, so the text must be at least that long, which setIconIndex ensures. Empty text, or
     * no drawable, gives plain text with no span.
     */
    fun build(): SpannableString {
        spannableString = SpannableString(textString)
        if (textString.isNotEmpty()) {
            iconData.drawable?.let {
                // Sizes the icon to the drawable's minimum width and height.
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                val imageSpan = CenterSpaceImageSpan(it, iconData.paddingLeft, iconData.paddingRight)

                spannableString.setSpan(
                    imageSpan, iconData.index, iconData.index + "ICON".length,
                    1
                )
            }

        }
        return spannableString
    }

    class IconData(
        var index: Int = 0,
        var drawable: Drawable? = null,
        var spanType: Int = 0,
        var paddingLeft: Int = 0,
        var paddingRight: Int = 0,
    ) {

    }

    companion object
}
