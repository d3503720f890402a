package com.h.edu.account.common.utils

import android.util.Log

/** The account layer's log. */
object AccountLog {
    private const val TAG = "EduAccount"

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
