/*
 * Returns a bitmap's height divided by its width, the factor for scaling it to any width without
 * distortion.
 */
package com.welsato.parent.module.homeworkdetail.device.share

import android.graphics.Bitmap

object BitmapUtils {
    fun getAspectRatio(bitmap: Bitmap): Float {
        return calculateAspectRatio(bitmap)
    }

    private fun calculateAspectRatio(bitmap: Bitmap): Float {
        return bitmap.height.toFloat() / bitmap.width
    }
}
