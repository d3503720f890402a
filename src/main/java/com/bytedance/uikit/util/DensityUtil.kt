package com.bytedance.uikit.util

import android.content.Context

/** dp to pixels for the UI kit's views. */
object DensityUtil {
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density
}
