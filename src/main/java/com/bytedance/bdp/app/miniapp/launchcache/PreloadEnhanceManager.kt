package com.bytedance.bdp.app.miniapp.launchcache

import android.content.Context
import com.bytedance.bdp.appbase.base.log.BdpLogger

/**
 * Preloads, at the framework's start, the apps that the host's settings name for it; the host
 * names none here.
 */
object PreloadEnhanceManager {
    @JvmStatic
    fun preloadEnhance(context: Context) {
        BdpLogger.i("PreloadEnhanceManager", "no app to preload")
    }
}
