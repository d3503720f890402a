/*
 * Measures elapsed time over one or more running segments with SystemClock.elapsedRealtime. start
 * opens the first segment. stop moves the open segment into segments, and resume opens a new one.
 * getElapsedMillis adds the open segment to the closed ones and freezes the nonzero total, after
 * which stop and resume do nothing. Each method first asks PatchProxy and returns its result when
 * the call is reported as supported.
 */
package com.welsato.parent.module.basebiz.util

import android.os.SystemClock

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class StopWatch {

    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Start of the open segment; hasStarted treats 0 as never started.
     */
    private var startTime = 0L
    /**
     * Holds the total once getElapsedMillis has produced a nonzero value; while it is 0, stop and
     * resume still act.
     */
    private var cachedElapsed = 0L

    private var running = false

    private val segments = ArrayList<Long>()

    fun start(): StopWatch {
        val res = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12670
        )
        if (res.isSupported) return res.result as StopWatch
        // Only the first call sets the clock, so a repeated start neither resets the time nor
        // reopens a closed segment; resume is what reopens one.
        if (!hasStarted()) {
            startTime = SystemClock.elapsedRealtime()
            running = true
        }
        return this
    }

    private fun hasStarted(): Boolean {
        return startTime > 0L
    }

    fun stop() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                12667
            ).isSupported
        ) {
            return
        }
        if (cachedElapsed == 0L) {
            if (running) {
                running = false
                segments.add(SystemClock.elapsedRealtime() - startTime)
            }
        }
    }

    /**
     * 恢复计时
     */
    fun resume() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                12669
            ).isSupported
        ) {
            return
        }
        if (cachedElapsed == 0L) {
            if (!running) {
                running = true
                startTime = SystemClock.elapsedRealtime()
            }
        }
    }

    fun getElapsedMillis(): Long {
        val res = PatchProxy.proxy(
            arrayOf<Any>(), this, changeQuickRedirect, false, 12668
        )
        if (res.isSupported) return res.result as Long
        if (cachedElapsed != 0L) return cachedElapsed
        // Example: start at 1000, stop at 1500 stores 500, resume at 2000 and a read at 2300 gives
        // 300 + 500 = 800. A total of 0 is not treated as cached, so the next call computes it
        // again.
        cachedElapsed = if (running) {
            SystemClock.elapsedRealtime() - startTime
        } else {
            0L
        }
        // The open segment is now counted in the total, so timing ends here.
        running = false
        for (segment in segments) {
            cachedElapsed += segment
        }
        return cachedElapsed
    }

}
