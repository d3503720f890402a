package com.tt.miniapp.manager

import android.app.Application
import com.bytedance.bdp.appbase.BdpBaseApp
import com.tt.miniapp.base.file.localcache.LocalCacheHelper

/**
 * Sets up, once a process, what the mini-app managers keep on disk.
 */
object MiniAppManagerInitializer {
    @Volatile
    private var application: Application? = null

    /** The set-up for the host's application, before a launch. */
    @JvmStatic
    fun initialize() = init(BdpBaseApp.getApplication())

    @JvmStatic
    @Synchronized
    fun init(app: Application) {
        if (application == null) {
            application = app
            LocalCacheHelper.cacheRoot(app).mkdirs()
        }
    }
}
