package com.welsato.parent.module.basebiz.hutils.trace

import com.welsato.common.base.log.HLogger
import com.welsato.common.track.TimeTracker

/**
 * Times one page stage: started by name, stopped and logged with its duration.
 */
object HTracker {
    private var current: String? = null

    fun startTrack(tag: String) {
        current = tag
        TimeTracker.startTrack(tag)
    }

    fun stopTrack() {
        val tag = current ?: return
        current = null
        val duration = TimeTracker.endTrack(tag)
        HLogger.tag("HTracker").i { "$tag: $duration ms" }
    }
}
