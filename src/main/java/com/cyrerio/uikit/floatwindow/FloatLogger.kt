package com.cyrerio.uikit.floatwindow

import android.util.Log

/** The float views' debug log. */
object FloatLogger {
    fun log(msg: String) {
        Log.d("FloatWindow", msg)
    }
}
