/*
 * Provides a main-thread Handler, a one-thread executor that runs tasks one at a time in
 * submission order from an unbounded queue, and helpers that send work to the main thread.
 */
package com.welsato.module.legendvideo.utils

import android.os.Handler
import android.os.Looper

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object ThreadUtils {

    private val cpuCount = Runtime.getRuntime().availableProcessors()
    private val poolSize = cpuCount.coerceAtLeast(8)

    val mainHandler: Handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Handler(Looper.getMainLooper())
    }

    val single: ThreadPoolExecutor by
        lazy { ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue()) }

    fun runOnMain(runnable: Runnable) {
        if (isMainThread()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

    /**
     * Always posts, even when called on the main thread, unlike runOnMain, which runs the task
     * inline there.
     */
    fun runOnMainDelayed(runnable: Runnable, delay: Long) {
        mainHandler.postDelayed(runnable, delay)
    }
}
