package com.tt.miniapp.video.engine

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.ss.ttvideoengine.TTVideoEngine

/**
 * Makes the video engines that the app's players play through.
 */
object VideoEngineInitializer {
    /** Starts the engine's data loader, through which its preloads go, on the host application. */
    @JvmStatic
    fun initialize(context: BdpAppContext) = TTVideoEngine.startDataLoader(context.applicationContext)

    /** An engine of the app's own player type (0) on the host application. */
    @JvmStatic
    fun createEngine(context: BdpAppContext): TTVideoEngine = TTVideoEngine(context.applicationContext, 0)
}
