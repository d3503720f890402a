package com.bytedance.bdp.app.miniapp.core

import android.app.Application
import com.bytedance.bdp.appbase.base.log.BdpLogger

/**
 * The script engine that runs a mini-app's code. The engine is not part of this app (see the
 * README's stand-ins), so its start only records that the framework asked for it.
 */
object MiniAppHelium {
    @Volatile
    var isInited = false
        private set

    fun init(application: Application) {
        isInited = true
        BdpLogger.i("MiniAppHelium", "init", application.packageName)
    }
}
