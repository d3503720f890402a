/*
 * Records named start times from the monotonic elapsed-realtime clock and reports the milliseconds
 * since then.
 */
package com.welsato.android.photosearch.core

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap

object TimeTracker2 {
    private val timeMap = ConcurrentHashMap<String, Long>()

    @JvmStatic
    fun start(tag: String) {
        timeMap[tag] = SystemClock.elapsedRealtime()
    }

    @JvmStatic
    fun elapsedMillis(tag: String): Long {
        // A tag that was never started yields 0; for example, a start at 1000 and a query at 1250
        // give 250.
        if (timeMap[tag] == null) {
            return 0
        }
        return SystemClock.elapsedRealtime() - timeMap[tag]!!
    }

}
