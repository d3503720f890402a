package com.welsato.common.ui.utils

import android.content.Context

/**
 * The status bar: its height from the system's status_bar_height dimension (0 where the system
 * has none).
 */
object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
