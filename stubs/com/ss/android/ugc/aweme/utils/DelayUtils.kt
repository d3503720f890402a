// Stand-in for the camera SDK's thread helper (com.ss.android.ugc.aweme.utils).
package com.ss.android.ugc.aweme.utils

import android.os.Handler
import android.os.Looper

object DelayUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
