package com.fenrozo.common.video.progress

import com.fenrozo.common.video.model.VideoInfo
import com.ss.ttvideoengine.Resolution

/** Where a video was left: position in ms, speed, resolution and, once saved, its cover frame. */
data class VideoProgressRecord(
    val id: String,
    val position: Long,
    val speed: Float,
    val resolution: Resolution?,
    val videoInfo: VideoInfo,
    var coverPath: String? = null
)
