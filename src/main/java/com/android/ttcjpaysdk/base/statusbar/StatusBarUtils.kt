package com.android.ttcjpaysdk.base.statusbar

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/**
 * Status bar of the counter pages: transparent, or the colour of the page's root view.
 */
object StatusBarUtils {
    @JvmStatic
    fun setTransparent(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setColor(activity: Activity, view: View) {
        (view.background as? ColorDrawable)?.let { activity.window.statusBarColor = it.color }
    }
}
