/*
 * Counts a fixed duration down in 100 ms steps on a java.util.Timer thread and reports each new
 * remaining value to an optional callback. Instances come only from the companion's create. start
 * resets the remaining time to the total and schedules ticks; stop cancels the Timer but keeps
 * remainingMillis; resume schedules ticks again from where stop left off. Those three methods are
 * synchronized on the same lock the tick uses for its decrement, and at most one Timer exists at a
 * time.
 */
package com.welsato.parent.module.chinesewords.clock

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.Timer
import java.util.TimerTask

class CountdownTimer private constructor(
    total: Long,
    val onTimeCount: ((remainingTime: Long) -> Unit)?
) {
    companion object CountdownTimerFactory {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun create(onTime: (remainingTime: Long) -> Unit, total: Long): CountdownTimer {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf(onTime, total),
                this,
                changeQuickRedirect,
                false,
                13700
            )
            if (result.isSupported) {
                return result.result as CountdownTimer
            }
            return CountdownTimer(total, onTime)
        }
    }

    @Volatile
    private var totalTime = total

    @Volatile
    var remainingMillis = 0L
        private set

    @Volatile
    private var timer: Timer? = null

    @Synchronized
    fun start() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                13703
            ).isSupported
        ) {
            return
        }
        // The reset comes before the null check, so calling start while running restarts the count
        // without adding a second Timer.
        remainingMillis = totalTime
        if (timer != null) return
        timer = Timer()
        // The first tick fires immediately, then one fires every 100 ms.
        timer!!.schedule(CountdownTickTask(), 0, 100L)
    }

    @Synchronized
    fun stop() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                13702
            ).isSupported
        ) {
            return
        }
        if (timer != null) {
            // A cancelled Timer can't be scheduled again, which is why resume builds a fresh one.
            timer!!.cancel()
            timer = null
        }
    }

    @Synchronized
    fun resume() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                13704
            ).isSupported
        ) {
            return
        }
        if (timer != null) return
        timer = Timer()
        timer!!.schedule(CountdownTickTask(), 0, 100L)
    }

    // Runs every 100 ms and counts the remaining time down in milliseconds
    inner class CountdownTickTask : TimerTask() {
        override fun run() {
            if (PatchProxy.proxy(
                    arrayOf(),
                    this,
                    changeQuickRedirect,
                    false,
                    13701
                ).isSupported
            ) {
                return
            }
            var reported: Long? = null
            // The decrement runs under the outer instance's lock, and the callback runs after that
            // lock is released, on the Timer thread rather than the main thread. For example, a
            // total of 300 reports 200, 100 and 0, and the ticks then keep firing silently until
            // stop; a total of 250 reports 150, 50 and -50.
            synchronized(this@CountdownTimer) {
                if (remainingMillis > 0) {
                    remainingMillis -= 100L
                    reported = remainingMillis
                }
            }
            reported?.let { onTimeCount?.invoke(it) }
        }
    }
}
