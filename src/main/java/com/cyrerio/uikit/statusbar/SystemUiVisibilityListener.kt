/*
 * Adapts the decor view's system UI visibility callbacks to the lambda passed to
 * QuickStatusBar.quickSetBarVisibilityChangeListener, turning each raw flag value into one
 * BarVisibilityChange.
 */
package com.cyrerio.uikit.statusbar

import android.view.View

internal class SystemUiVisibilityListener(private val callback: (barVisibilityChange: QuickStatusBar.BarVisibilityChange) -> Unit) : View.OnSystemUiVisibilityChangeListener {

    override fun onSystemUiVisibilityChange(flag: Int) {
        // Flag values are matched exactly, so any extra bit, or a value of 0, falls to the else
        // branch and reports both bars as shown.
        when(flag) {
            2/*View.SYSTEM_UI_FLAG_HIDE_NAVIGATION*/ -> callback(QuickStatusBar.BarVisibilityChange.NAVIGATION_HIDE)
            4/*View.SYSTEM_UI_FLAG_FULLSCREEN*/ -> callback(QuickStatusBar.BarVisibilityChange.STATUS_HIDE)
            6/*View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION*/ -> callback(QuickStatusBar.BarVisibilityChange.STATUS_NAVIGATION_HIDE)
            else -> callback(QuickStatusBar.BarVisibilityChange.STATUS_NAVIGATION_SHOW)
        }
    }

}
