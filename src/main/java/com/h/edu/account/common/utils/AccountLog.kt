/*
 * Writes account log lines under one tag to the logger set through setTracker, or to the Android
 * log while none is set.
 */
package com.h.edu.account.common.utils

import android.util.Log
import com.h.edu.account.api.common.Logger2

object AccountLog {
    private const val TAG = "EduAccount"

    /** The app's logger that the account manager's init hands in; else the system log. */
    private var tracker: Logger2? = null

    fun setTracker(logger: Logger2?) {
        tracker = logger
    }

    fun debug(message: String) {
        tracker?.debug(TAG, message) ?: Log.d(TAG, message)
    }

    fun info(message: String, throwable: Throwable? = null) {
        val text = if (throwable == null) message else "$message ${Log.getStackTraceString(throwable)}"
        tracker?.info(TAG, text) ?: Log.i(TAG, text)
    }

    fun warn(message: String) {
        tracker?.warn(TAG, message) ?: Log.w(TAG, message)
    }

    fun error(message: String) {
        // The Throwable is made here, so its stack trace points at this call.
        tracker?.error(TAG, message, Throwable(message)) ?: Log.e(TAG, message)
    }
}
