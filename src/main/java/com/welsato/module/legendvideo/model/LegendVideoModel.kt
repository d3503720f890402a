/*
 * Describes one playable video, either remote and parsed from a JSON video model string, or local
 * from an assets file; since the constructor is private, instances come only from the companion
 * factories. parseVideoModel fills vid and duration from a VideoRef and wraps it in a VideoModel.
 * fromAssetsFile sets the asset name, a fixed vid and localDuration instead. getSortedVideoInfos
 * reads the wrapped model's info list and orders it by bitrate.
 */
package com.welsato.module.legendvideo.model

import com.bytedance.services.apm.api.EnsureManager
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import org.json.JSONObject

class LegendVideoModel private constructor() {
    /**
     * Both factories set this before returning.
     */
    lateinit var videoType: VideoType

    private var localVideoValue: String? = null
    private var vid: String? = null
    private var localDuration: Int? = null
    /**
     * Filled only by parseVideoModel; asset models use localDuration.
     */
    var duration: Int? = null
    private var remote: Boolean = true
    private var videoModel: VideoModel? = null

    override fun toString(): String {
        return "LegendVideoModel(videoType=$videoType" +
                ",l ocalVideoValue=$localVideoValue" +
                ", vid=$vid" +
                ", duration=$duration" +
                ", videoModel=$videoModel" +
                ")"
    }

    fun setVideoModel(videoModel: VideoModel?) {
        this.videoModel = videoModel
    }

    fun getVideoModel(): VideoModel? {
        return videoModel
    }

    fun setVid(vid: String?) {
        this.vid = vid
    }

    fun getVid(): String? {
        return this.vid
    }

    fun setLocalVideoValue(localVideoValue: String?) {
        this.localVideoValue = localVideoValue
    }

    fun getLocalVideoValue(): String? {
        return localVideoValue
    }

    fun setLocalDuration(localDuration: Int?) {
        this.localDuration = localDuration
    }

    fun getLocalDuration(): Int? {
        return localDuration
    }

    fun setRemote(remote: Boolean) {
        this.remote = remote
    }

    fun isRemote(): Boolean {
        return remote
    }

    fun getSortedVideoInfos(): List<VideoInfoItem>? {
        // Returns null when there is no model, ref or info list, as with asset models.
        val videoInfoList = videoModel?.videoRef?.videoInfoList ?: return null

        // Example: bitrates 500, 1200 and 800 come out as 1200, 800, 500; sortedWith is stable, so
        // equal bitrates keep their list order.
        val result = videoInfoList
                .map { VideoInfoItem(it) }
                .sortedWith(BitrateComparator())
        return result
    }

    // Highest bitrate first
    private class BitrateComparator : Comparator<VideoInfoItem> {
        override fun compare(o1: VideoInfoItem, o2: VideoInfoItem): Int {
            // Swapping the arguments gives descending order.
            return compareValues(o2.b(), o1.b())
        }
    }

    companion object LegendVideoModelFactory {
        fun parseVideoModel(originVideoModelStr: String): LegendVideoModel {
            val result = LegendVideoModel()
            val videoRef = VideoRef()
            result.videoType = VideoType.VideoModel
            try {
                videoRef.extractFields(JSONObject(originVideoModelStr))
                result.duration = videoRef.mVideoDuration
                result.vid = videoRef.mVideoId
            } catch (e: Exception) {
                result.vid = "0"
                result.duration = 0
                EnsureManager.ensureNotReachHere("originVideoModelStr parse fail, str = $originVideoModelStr, detail message = ${e.message}")
            }
            val videoModel = VideoModel()
            videoModel.setVideoRef(videoRef)
            result.videoModel = videoModel
            result.remote = true
            return result
        }

        fun fromAssetsFile(assetsFile: String, duration: Int?): LegendVideoModel {
            val result = LegendVideoModel()
            result.videoType = VideoType.LocalAssets
            result.localVideoValue = assetsFile
            result.vid = "tag_assets_file"
            // A null duration leaves localDuration null.
            if (duration != null) {
                result.localDuration = duration
            }
            result.remote = false
            return result
        }
    }
}
