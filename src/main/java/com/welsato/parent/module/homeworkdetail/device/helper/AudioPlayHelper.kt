package com.welsato.parent.module.homeworkdetail.device.helper

import com.welsato.parent.module.audiorecorder.AudioPlayer

/**
 * The result page's audio playback: pausing or leaving the page stops what plays.
 */
object AudioPlayHelper {
    fun pause() {
        AudioPlayer.stop()
    }

    fun release() {
        AudioPlayer.stop()
    }
}
