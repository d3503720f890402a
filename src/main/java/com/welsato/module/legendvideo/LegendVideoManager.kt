/*
 * Holds the module's single VideoDepend and Context, which init sets. init also points the
 * engine's event manager at a shared dispatcher and registers SystemInteractManager. Because
 * depend and context are lateinit, reading either before init throws.
 */
package com.welsato.module.legendvideo

import android.content.Context
import com.welsato.module.legendvideo.utils.SystemInteractManager
import com.ss.ttvideoengine.log.VideoEventManager

object LegendVideoManager {
    private val eventDispatcher = VideoEventDispatcher()
    lateinit var depend: VideoDepend
    lateinit var context: Context
    private var initialized = false

    fun init(depend: VideoDepend) {
        // Later calls are ignored, so the first depend and its context stay in place.
        if (initialized) {
            return
        }
        this.depend = depend
        this.context = depend.getContext()
        VideoEventManager.instance.setLoggerVersion(2)
        VideoEventManager.instance.setListener(eventDispatcher)
        SystemInteractManager.register()
        this.initialized = true
    }

    fun addLogListener(lis: VideoLogListener) {
        eventDispatcher.addListener(lis)
    }

    fun removeLogListener(lis: VideoLogListener) {
        eventDispatcher.removeListener(lis)
    }
}
