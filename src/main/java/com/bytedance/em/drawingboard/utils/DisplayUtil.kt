package com.bytedance.em.drawingboard.utils

import android.content.Context

/** Display sizes for the drawing board and the screens that draw with it. */
object DisplayUtil {
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
