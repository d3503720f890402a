package com.fenrozo.common.video.bitrate

import com.fenrozo.common.video.bandwidth.BandwidthEstimator
import com.fenrozo.common.video.model.VideoInfo
import com.ss.ttvideoengine.Resolution

/**
 * Chooses the starting resolution: the highest stream that the estimated bandwidth carries, else
 * the lightest one.
 */
object ResolutionSelector {
    fun findBestResolution(videoInfo: VideoInfo?): Resolution? {
        val streams = videoInfo?.videoSource?.videoRef?.videoInfoList?.sortedBy { it.mBitrate }
        if (streams.isNullOrEmpty()) {
            return null
        }
        val bandwidth = BandwidthEstimator.getDynamicBitrate()
        return (streams.lastOrNull { it.mBitrate <= bandwidth } ?: streams.first()).resolution
    }
}
