package com.tt.miniapp

import android.app.Application
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.tt.miniapp.manager.MiniAppTopActivityHolder

/**
 * Readies a mini-app process (and the sc processes) for the launches it takes.
 */
object MiniAppProcessStarter {
    @JvmStatic
    fun init(application: Application, isScProcess: Boolean) {
        BdpLogger.i("MiniAppProcessStarter", "init", isScProcess)
        MiniAppTopActivityHolder.init(application)
    }
}
