package com.android.ttcjpaysdk.base.graphics

import android.content.Context

/**
 * dp to pixels for drawing on a canvas.
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Float, context: Context?): Int = (dp2pxFloat(dp, context) + 0.5f).toInt()

    @JvmStatic
    fun dp2pxFloat(dp: Float, context: Context?): Float = dp * (context?.resources?.displayMetrics?.density ?: 1f)
}
