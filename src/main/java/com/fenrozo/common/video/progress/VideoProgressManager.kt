package com.fenrozo.common.video.progress

import com.fenrozo.common.video.VideoManager
import java.util.concurrent.ConcurrentHashMap

/** The saved play positions and progress records, by video id. */
object VideoProgressManager {
    private val positions = ConcurrentHashMap<String, Long>()

    /** Null when no position was saved for this id. */
    fun getProgress(id: String?): Long? = id?.let { positions[it] }

    fun saveProgress(id: String?, position: Long) {
        id ?: return
        positions[id] = position
    }

    fun saveRecord(record: VideoProgressRecord) {
        VideoManager.progressStore()[record.id] = record
    }
}
