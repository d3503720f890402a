package com.edu.ev.latex.android

import android.content.Context
import android.text.TextPaint

/**
 * Reads a picture's size and placement from its tag. Sizes are CSS lengths: "em" is relative to
 * the text size, pixels (with or without "px") are density-independent.
 */
class ImageParser(
    private val context: Context,
    private val textPaint: TextPaint,
    private val strategy: SnapshotImageSizeStrategy
) {
    fun parse(attributes: HashMap<String, String>, maxWidth: Int, type: ImageType, src: String): DeepLinkRouter {
        val style = styleOf(attributes)
        return DeepLinkRouter().apply {
            this.src = src
            width = parseDimension(attributes["width"] ?: style["width"]).coerceAtLeast(1)
            height = parseDimension(attributes["height"] ?: style["height"]).coerceAtLeast(1)
            if (style["display"] == "block") displayType = DisplayType.BLOCK
        }
    }

    /** A CSS length in pixels; 0 for none or one that can't be read. */
    fun parseDimension(value: String?): Int {
        val text = value?.trim()?.lowercase() ?: return 0
        return try {
            when {
                text.endsWith("em") -> (text.removeSuffix("em").toFloat() * textPaint.textSize).toInt()
                else -> (text.removeSuffix("px").toFloat() * context.resources.displayMetrics.density).toInt()
            }
        } catch (e: NumberFormatException) {
            0
        }
    }

    private fun styleOf(attributes: HashMap<String, String>): Map<String, String> =
        (attributes["style"] ?: "").split(';').mapNotNull {
            val pair = it.split(':', limit = 2)
            if (pair.size == 2) pair[0].trim().lowercase() to pair[1].trim() else null
        }.toMap()
}
