/*
 * Measures milliseconds per tag on the monotonic elapsedRealtime clock. endTrack returns 0 for an
 * unstarted tag and keeps the start time, so repeated ends measure from the same start.
 */
package com.welsato.common.track

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

object TimeTracker {

    private val timeMap = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun startTrack(tag: String) {
        timeMap[tag] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun endTrack(tag: String): Long {
        return if (timeMap[tag] == null) 0
        else SystemClock.elapsedRealtime() - timeMap[tag]!!
    }
}
