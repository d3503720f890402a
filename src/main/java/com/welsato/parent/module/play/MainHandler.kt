/*
 * Schedules work on the main thread's looper, tagging each post with a caller token so that
 * cancel(token) drops every pending post made with that same token.
 */
package com.welsato.parent.module.play

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

object MainHandler {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun postDelayed(token: Any, delay: Long, runnable: () -> Unit) {
        mainHandler.postAtTime(PostedRunnable(runnable), token, SystemClock.uptimeMillis() + delay)
    }

    fun cancel(token: Any) {
        mainHandler.removeCallbacksAndMessages(token)
    }

    private class PostedRunnable(private val runnable: () -> Unit) : Runnable {
        override fun run() {
            runnable()
        }
    }
}
