package com.fenrozo.common.video.model

import com.ss.ttvideoengine.model.VideoModel

/** A video to play: its id and the engine's model of its streams. */
data class VideoInfo(
    val videoId: String?,
    val videoSource: VideoModel?
)
