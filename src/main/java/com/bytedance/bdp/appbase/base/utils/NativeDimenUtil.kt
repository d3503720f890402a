package com.bytedance.bdp.appbase.base.utils

import android.content.res.Resources

/**
 * Converts between the screen's pixels and the rx units of a game's script (one rx a
 * density-independent pixel).
 */
object NativeDimenUtil {

    @JvmStatic
    fun convertPxToRx(px: Int): Int = Math.round(px / Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun convertRxToPx(rx: Int): Int = Math.round(rx * Resources.getSystem().displayMetrics.density)
}
