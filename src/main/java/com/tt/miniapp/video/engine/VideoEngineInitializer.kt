package com.tt.miniapp.video.engine

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.ss.ttvideoengine.TTVideoEngine

/**
 * Makes the video engines that the app's players play through.
 */
object VideoEngineInitializer {
    /** An engine of the app's own player type (0) on the host application. */
    @JvmStatic
    fun createEngine(context: BdpAppContext): TTVideoEngine = TTVideoEngine(context.applicationContext, 0)
}
