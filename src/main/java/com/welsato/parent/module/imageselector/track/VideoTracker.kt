/*
 * Reports one video-finish analytics event per tracker instance. It merges the caller's parameters
 * with a progress ratio and a duration divided by 1000. Only the first call in each instance
 * counts; later calls return at once.
 */
package com.welsato.parent.module.imageselector.track

import com.welsato.parent.module.basebiz.runtime.ext.log
import java.util.Locale

class VideoTracker {

    // Only the first finish event is reported
    private var hasTrackedFinished = false

    @Synchronized
    fun logVideoFinish(trackParams: Map<String, Any?>, scene: String?, duration: Long, progress: Long, isComplete: Boolean = false) {
        if (hasTrackedFinished) return
        // The flag is set before the scene check, so a call with a null scene still uses up the
        // single report.
        hasTrackedFinished = true

        if (scene == null) return

        val params = mutableMapOf<String, Any?>().apply {
            putAll(trackParams)
            put("progress", if (isComplete) 1.0 else getProgress(progress, duration))
            // Integer division drops the remainder, e.g. 2500 gives 2.
            put("duration", duration / 1000)
        }
        log("${scene}_video_finish", params = params)
    }

    // Ratio of play time to duration, rounded to two decimals
    private fun getProgress(playTime: Long, duration: Long): Float {
        // Locale.US keeps a dot separator so toFloat can parse it, e.g. 1234 / 5000 = 0.2468
        // formats as "0.25" and returns 0.25.
        val format = String.format(Locale.US, "%.2f", playTime * 1.0 / duration)
        return format.toFloat()
    }
}
