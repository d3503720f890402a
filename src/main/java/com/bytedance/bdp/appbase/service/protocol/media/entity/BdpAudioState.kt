package com.bytedance.bdp.appbase.service.protocol.media.entity

/** The state of an audio player; times in milliseconds, buffered in percent, volume from 0 to 1. */
class BdpAudioState {
    @JvmField var src: String? = null
    @JvmField var startTime: Long = 0
    @JvmField var paused: Boolean = true
    @JvmField var currentTime: Long = 0
    @JvmField var duration: Long = 0
    @JvmField var obeyMuteSwitch: Boolean = false
    @JvmField var buffered: Int = 0
    @JvmField var loop: Boolean = false
    @JvmField var autoPlay: Boolean = false
    @JvmField var volume: Float = 1f
}
