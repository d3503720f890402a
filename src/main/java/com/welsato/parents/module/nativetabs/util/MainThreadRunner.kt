package com.welsato.parents.module.nativetabs.util

import android.os.Handler
import android.os.Looper

/** Runs a block on the main thread: at once when called there, else posted to it ([post]: always posted). */
object MainThreadRunner {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    @JvmStatic
    fun post(block: () -> Unit) {
        handler.post(block)
    }
}
