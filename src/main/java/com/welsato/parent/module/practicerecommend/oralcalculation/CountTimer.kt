/*
 * Counts whole seconds from a starting offset on a java.util.Timer thread and passes each new
 * total to an optional callback; synchronized start and stop keep at most one timer running.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import java.util.Timer
import java.util.TimerTask

class CountTimer private constructor(initSec: Long, private val onTimeCount: ((Long) -> Unit)?) {
    @Volatile
    private var elapsedSeconds: Long = initSec
    @Volatile
    private var timer: Timer? = null

    companion object {
        fun create(onTime: (Long) -> Unit, initSec:Long): CountTimer {
            return CountTimer(initSec, onTime)
        }
    }

    fun getElapsedSeconds(): Long {
        return elapsedSeconds
    }

    @Synchronized
    fun start() {
        if (timer != null) return
        timer = Timer()
        // Ticks run on the timer's own thread, and so does the callback; starting from 5, the
        // first call receives 6 after about 995 ms.
        timer!!.schedule(TickTask(), 995,1000)
    }

    @Synchronized
    fun stop() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    inner class TickTask: TimerTask() {
        override fun run() {
            elapsedSeconds++
            onTimeCount?.invoke(elapsedSeconds)
        }
    }
}
