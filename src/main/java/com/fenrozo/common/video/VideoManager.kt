package com.fenrozo.common.video

import com.fenrozo.common.video.progress.VideoProgressRecord
import com.welsato.module.legendvideo.LegendVideoManager
import com.welsato.module.legendvideo.VideoLogListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray

/**
 * The player's shared state: the listeners of the engine's log events, which it hears through the
 * app's video manager, and the saved progress records by video id.
 */
object VideoManager {
    private val eventListeners = CopyOnWriteArrayList<VideoEventListener>()

    private val records = ConcurrentHashMap<String, VideoProgressRecord>()

    private val relay = object : VideoLogListener {
        override fun onEvents(events: JSONArray) {
            eventListeners.forEach { it.onEvents(events) }
        }

        override fun onEventsV2(events: JSONArray, monitorName: String?) {
            eventListeners.forEach { it.onEvents(events, monitorName) }
        }
    }

    init {
        LegendVideoManager.addLogListener(relay)
    }

    fun addEventListener(listener: VideoEventListener) {
        eventListeners.add(listener)
    }

    fun removeEventListener(listener: VideoEventListener) {
        eventListeners.remove(listener)
    }

    fun progressStore(): MutableMap<String, VideoProgressRecord> = records
}
