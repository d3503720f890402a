/*
 * Passes straight through to the host's VideoDepend. Records go to saveRecord, and playback
 * positions are stored and read as longs in the VIDEO_POSITION group, keyed by vid. Every call
 * needs LegendVideoManager.init first.
 */
package com.welsato.module.legendvideo.b

import com.bytedance.common.utility.Logger
import com.welsato.module.legendvideo.LegendVideoManager

object VideoResumeManager {

    fun saveRecord(record: VideoRecord) {
        LegendVideoManager.depend.saveRecord(record)
        Logger.d("VideoResumeManager", "save video record")
    }

    fun savePosition(vid: String, position: Long) {
        LegendVideoManager.depend.putCachedLong("VIDEO_POSITION", vid, position)
    }

    fun getPosition(vid: String): Long? {
        return LegendVideoManager.depend.getCachedLong("VIDEO_POSITION", vid)
    }

}
