package com.welsato.android.photosearch.core.monitor

import android.os.SystemClock
import com.welsato.common.base.log.HLogger

/**
 * Times the stages of showing a photo search result (fetch, request, result, render) and logs
 * them when the result is shown.
 */
object PhotoSearchPerformanceReport {
    private val stages = LinkedHashMap<String, Long>()

    private fun mark(stage: String) {
        stages[stage] = SystemClock.elapsedRealtime()
    }

    fun onFetchStart() {
        stages.clear()
        mark("fetch_start")
    }

    fun onRequestStart() = mark("request_start")

    fun onResultReceived() = mark("result_received")

    fun onRenderStart() = mark("render_start")

    fun onResultShown(shown: Boolean, monitorConfig: Map<String, Any>?) {
        val start = stages["fetch_start"] ?: stages["result_received"] ?: return
        val now = SystemClock.elapsedRealtime()
        val durations = stages.mapValues { now - it.value }
        HLogger.tag("PhotoSearchPerformanceReport").i {
            "result shown=$shown total=${now - start} stages=$durations config=$monitorConfig"
        }
        stages.clear()
    }
}
