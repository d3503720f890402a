/*
 * Posts lambdas to the main thread's Handler, tagging each one with a token chosen by the caller.
 * cancel then drops every pending callback posted with that token at once; post is simply
 * postDelayed with zero delay.
 */
package com.welsato.android.photosearch.core.node

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

class MainThreadPoster private constructor() {
    companion object {
        val instance = MainThreadPoster()
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    fun post(token: Any, runnable: () -> Unit) {
        postDelayed(token, 0L, {
            runnable.invoke()
        })
    }

    fun postDelayed(token: Any, delayMillis: Long, runnable: () -> Unit) {
        mainHandler.postAtTime(
            Runnable {
                runnable.invoke()
            },
            token,
            SystemClock.uptimeMillis() + delayMillis
        )
    }

    fun cancel(token: Any) {
        mainHandler.removeCallbacksAndMessages(token)
    }
}
