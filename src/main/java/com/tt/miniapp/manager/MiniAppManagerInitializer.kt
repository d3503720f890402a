package com.tt.miniapp.manager

import android.app.Application
import com.tt.miniapp.base.file.localcache.LocalCacheHelper

/**
 * Sets up, once a process, what the mini-app managers keep on disk.
 */
object MiniAppManagerInitializer {
    @Volatile
    private var application: Application? = null

    @JvmStatic
    @Synchronized
    fun init(app: Application) {
        if (application == null) {
            application = app
            LocalCacheHelper.cacheRoot(app).mkdirs()
        }
    }
}
