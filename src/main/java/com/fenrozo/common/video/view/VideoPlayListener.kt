package com.fenrozo.common.video.view

/** The playback events that LegendVideoView reports to its screen. Positions are in ms. */
interface VideoPlayListener {
    fun onPlay() {}

    fun onComplete(completed: Boolean, position: Int, duration: Int) {}

    fun onProgressSave(completed: Boolean, position: Int, duration: Int) {}

    fun onStatusException(status: Int) {}

    fun onError() {}
}
