/*
 * Holds the recorder's maximum recording length in seconds, with a shared 60-second default; it is
 * Serializable so it can be passed as a Bundle argument.
 */
package com.welsato.parent.module.audiorecorder.view.config

import java.io.Serializable

data class AudioRecorderConfig(
    //最长录音时长(单位：秒)
    val maxDurationInS: Long
) : Serializable {

    companion object {
        val DEFAULT: AudioRecorderConfig = AudioRecorderConfig(maxDurationInS = 60L)

        fun getDefaultConfig(): AudioRecorderConfig {
            return DEFAULT
        }
    }
}
