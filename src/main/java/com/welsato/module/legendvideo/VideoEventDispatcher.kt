/*
 * Whenever the engine signals, drains all its pending events in one batch and passes each non-null
 * batch to every listener in order of registration.
 */
package com.welsato.module.legendvideo

import com.ss.ttvideoengine.log.VideoEventListener
import com.ss.ttvideoengine.log.VideoEventManager

class VideoEventDispatcher : VideoEventListener {

    /**
     * The list is unsynchronised. A listener added twice receives each batch twice, and remove
     * drops only one copy.
     */
    private val listeners = mutableListOf<VideoLogListener>()

    override fun onEventV2(monitorName: String?) {
        VideoEventManager.instance.popAllEventsV2()?.let {
            listeners.forEach {listener->
                listener.onEventsV2(it, monitorName)
            }
        }
    }

    override fun onEvent() {
        VideoEventManager.instance.popAllEvents()?.let {
            listeners.forEach {listener->
                listener.onEvents(it)
            }
        }
    }

    fun addListener(lis: VideoLogListener){
        listeners.add(lis)
    }

    fun removeListener(lis: VideoLogListener){
        listeners.remove(lis)
    }
}
