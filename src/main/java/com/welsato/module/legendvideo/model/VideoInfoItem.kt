/*
 * Wraps a VideoInfo, exposing its bitrate as b() and its definition as c() for c_2, plus the file
 * hash and resolution.
 */
package com.welsato.module.legendvideo.model

import com.ss.android.ugc.lib.video.bitrate.regulator.a.c_2
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.model.VideoInfo

class VideoInfoItem(private val videoInfo: VideoInfo) : c_2 {
    override fun b(): Int {
        return videoInfo.mBitrate
    }

    override fun c(): String {
        return videoInfo.mDefinition
    }

    fun getFileHash(): String {
        return videoInfo.mFileHash
    }

    fun getResolution(): Resolution {
        // A null resolution maps to Resolution.Undefine.
        return videoInfo.resolution ?: Resolution.Undefine
    }
}
