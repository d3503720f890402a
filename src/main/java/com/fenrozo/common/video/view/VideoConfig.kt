package com.fenrozo.common.video.view

import android.os.Bundle
import com.fenrozo.common.video.model.VideoInfo
import com.ss.ttvideoengine.Resolution

/**
 * What LegendVideoView plays and how: the video, its resolution (null or Auto: chosen for the
 * bandwidth), extras for the play entity, the start position (else the saved progress when
 * restoreProgress is set) and the played fraction within which progress is saved.
 */
data class VideoConfig(
    val videoInfo: VideoInfo?,
    val resolution: Resolution? = null,
    val extras: Bundle? = null,
    val startPosition: Long? = null,
    val restoreProgress: Boolean = false,
    val saveProgressEnabled: Boolean = true,
    val minProgressPercent: Float = 0F,
    val maxProgressPercent: Float = 1F
)
