package com.welsato.module.legendvideo.b

import com.welsato.module.legendvideo.model.LegendVideoModel
import com.ss.ttvideoengine.Resolution

/**
 * 仅涉及视频基本信息的存储
 */
data class VideoRecord(
    val vid: String,
    private val videoProgress: Long,
    private val speed: Float,
    private val resolution: Resolution,
    private val legendVideoModel: LegendVideoModel,
    var frameUri: String? = null
)
