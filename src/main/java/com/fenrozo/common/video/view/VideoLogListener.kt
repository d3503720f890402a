/*
 * Every method has an empty default, so an implementer overrides only the events it needs.
 */
package com.fenrozo.common.video.view

import com.ss.ttvideoengine.Resolution

/** The play log that LegendVideoView reports: start, progress, buffering, end and errors. */
interface VideoLogListener {
    fun onPlayStart() {}

    /**
     * speed arrives as a String here, unlike the Float speed of VideoProgressRecord.
     */
    fun onPrepared(videoId: String, duration: Int, speed: String, resolution: Resolution?) {}

    fun onProgress(completed: Boolean, percent: Float) {}

    fun onPositionChanged(position: Long) {}

    fun onBufferingEvent(videoId: String, bufferingTime: Int, dynamicBitrate: Int, targetBitrate: Int,
        resolution: Resolution) {}

    fun onComplete(percent: Float) {}

    fun onPlayEnd(videoId: String, duration: Int, targetBitrate: Int, resolution: Resolution, position: Int,
        dynamicBitrate: Int) {}

    fun onStatusException(status: Int) {}

    fun onError(message: String) {}

    fun onRelease() {}
}
