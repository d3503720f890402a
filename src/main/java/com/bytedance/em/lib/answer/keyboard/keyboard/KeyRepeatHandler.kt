/*
 * Calls a callback repeatedly while a key is held. start schedules the first run 500 ms ahead, and
 * each run invokes the callback and reschedules itself 100 ms later until stop is called. The
 * no-argument Handler constructor binds to the looper of the creating thread.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

import android.os.Handler
import android.os.SystemClock

class KeyRepeatHandler : Handler(), Runnable {
    private var callback: (() -> Unit)? = null
    private var tickCount: Int = 0
    private var stopped = false

    companion object {
        private const val REPEAT_START_DELAY = 500
        private const val REPEAT_INTERVAL = 100
    }

    fun setCallback(cb: (() -> Unit)?) {
        this.callback = cb
    }

    fun start() {
        stopped = false
        this.postAtTime(this, SystemClock.uptimeMillis() + REPEAT_START_DELAY.toLong())
        this.tickCount = 0
    }

    fun stop(): Boolean {
        stopped = true
        removeCallbacks(this)
        return true
    }

    override fun run() {
        // The flag covers a run already taken off the queue when stop removes the pending ones.
        if (stopped) return
        tickCount++
        callback?.invoke()
        this.postAtTime(this,
            SystemClock.uptimeMillis() + if (tickCount < 1) REPEAT_START_DELAY else REPEAT_INTERVAL)
    }
}
