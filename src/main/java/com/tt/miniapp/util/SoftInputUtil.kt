package com.tt.miniapp.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The soft keyboard of a screen. */
object SoftInputUtil {
    /** Hides the keyboard of the activity's focused view, if it shows. */
    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard that the view brought up. */
    @JvmStatic
    fun hideSoftInput(view: View, context: Context) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
