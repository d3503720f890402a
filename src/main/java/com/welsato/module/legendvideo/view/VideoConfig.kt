/*
 * Holds per-playback settings: auto-rotation, resolution, start position, the video model, whether
 * to resume from the last position and whether to save a playback record. The two fixed factors,
 * 0.05 and 0.95, are the progress bounds used when saving records.
 */
package com.welsato.module.legendvideo.view

import com.welsato.module.legendvideo.model.LegendVideoModel
import com.ss.ttvideoengine.Resolution

/**
 * VideoConfig绝大多数字段用于视频播放配置, saveVideoRecord, saveMaxProgress, saveMinProgress 用于记录播放进度.
 */
class VideoConfig {

    /**
     * enableAutoRotate 是否随屏幕方向旋转
     */
    var autoRotate: Boolean = false

    /**
     * resolution 播放的分辨率
     */
    var resolution: Resolution? = Resolution.Auto

    /**
     * 视频播放位置, 为空则从头播放
     */
    var position: Long? = null

    /**
     * videoDataSource 播放资源
     */
    var videoModel: LegendVideoModel? = null

    /**
     * 播放时是否从上倍播放位置继续播放
     */
    var resumeFromLastPosition: Boolean = false

    /**
     * saveVideoRecord 是否需要将播放的视频记录到数据库
     */
    var saveVideoRecord: Boolean = false


    /**
     * saveMaxProgress 保存播放记录的最大因子，超过则视为播放完毕
     */
    val saveMaxProgress: Float = 0.95f

    /**
     * saveMinProgress 保存播放记录的最小因子
     */
    val saveMinProgress: Float = 0.05f

    override fun toString(): String {
        // Prints autoRotate under the name enableAutoRotate, matching its doc comment, so log
        // output uses that label.
        return "VideoConfig(" +
            "enableAutoRotate=$autoRotate, " +
            "resolution=$resolution, " +
            "position=$position, " +
            "videoModel=$videoModel, " +
            "resumeFromLastPosition=$resumeFromLastPosition, " +
            "saveVideoRecord=$saveVideoRecord, " +
            "saveMaxProgress=$saveMaxProgress, " +
            "saveMinProgress=$saveMinProgress)"
    }
}
