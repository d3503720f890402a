package com.bytedance.bdp.appbase.service.protocol.media.entity

/** The state of the background audio player; times in seconds, buffered and volume in percent. */
class BdpBackgroundAudioState {
    @JvmField var paused: Boolean = true
    @JvmField var currentTime: Int = 0
    @JvmField var duration: Int = 0
    @JvmField var buffered: Int = 0
    @JvmField var volume: Int = 100
}
