package com.welsato.parent.module.homeworkdetail.device.tools

import android.content.Context
import android.graphics.Bitmap

/**
 * A quick blur for a page snapshot: the bitmap is scaled down and back up with filtering.
 */
object FastBlur {
    fun blur(context: Context, bitmap: Bitmap): Bitmap {
        val width = maxOf(1, bitmap.width / 8)
        val height = maxOf(1, bitmap.height / 8)
        val small = Bitmap.createScaledBitmap(bitmap, width, height, true)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }
}
