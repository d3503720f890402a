package com.welsato.parents.module.nativetabs.thread

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread: at once when called there, else posted to it. */
object MainThreadRunner {
    private val handler = Handler(Looper.getMainLooper())

    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            handler.post(block)
        }
    }
}
