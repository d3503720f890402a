package com.bytedance.bdp.appbase.service.protocol.media.entity

/**
 * A recording's settings: its longest duration (ms), sample rate, channels, encoding bit rate,
 * file format ("aac", "mp3", ...) and the size of the frames handed on while recording (KB).
 */
data class AudioRecorderConfig(
    @JvmField val duration: Int,
    @JvmField val sampleRate: Int,
    @JvmField val numberOfChannels: Int,
    @JvmField val encodeBitRate: Int,
    @JvmField val format: String?,
    @JvmField val frameSize: Int
)
