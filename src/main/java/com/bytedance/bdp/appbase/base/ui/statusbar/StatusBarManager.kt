package com.bytedance.bdp.appbase.base.ui.statusbar

import android.app.Activity
import android.view.View

/** The status bar's text and icons: dark ones (on a light bar) or light ones. */
object StatusBarManager {
    @JvmStatic
    fun setStatusBarDarkMode(isDarkMode: Boolean, activity: Activity) {
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (isDarkMode) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
