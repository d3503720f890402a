/*
 * Formats a byte count: nonpositive gives empty text, under 1024 gives 1K, kilobytes truncate and
 * megabytes round, so 3,145,728 gives 3M.
 */
package com.welsato.module.legendvideo.utils

import java.text.DecimalFormat

object SizeFormatter {
    fun formatSize(mSize: Long): String {
        val mFormat = DecimalFormat("#")
        val mSizeStr = when {
            mSize <= 0 -> ""
            mSize < 1024 -> "1K"
            mSize < 1024 * 1024 -> "${mSize / 1024}K"
            else -> "${mFormat.format(mSize.toDouble() / (1024 * 1024))}M"
        }
        return mSizeStr
    }
}
