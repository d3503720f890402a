package com.fenrozo.common.video.bandwidth

import android.net.TrafficStats
import android.os.SystemClock

/**
 * Estimates the download bandwidth from the bytes the device received since the last estimate.
 */
object BandwidthEstimator {
    private var lastBytes = -1L

    private var lastTime = 0L

    private var dynamicBitrate = 0

    fun initialize() {
        if (lastBytes < 0) {
            lastBytes = TrafficStats.getTotalRxBytes()
            lastTime = SystemClock.elapsedRealtime()
        }
    }

    /** Bits a second received since the last call, or the last estimate when no time has passed. */
    fun getDynamicBitrate(): Int {
        initialize()
        val bytes = TrafficStats.getTotalRxBytes()
        val now = SystemClock.elapsedRealtime()
        if (now > lastTime && bytes >= lastBytes) {
            dynamicBitrate = ((bytes - lastBytes) * 8 * 1000 / (now - lastTime)).toInt()
        }
        lastBytes = bytes
        lastTime = now
        return dynamicBitrate
    }
}
