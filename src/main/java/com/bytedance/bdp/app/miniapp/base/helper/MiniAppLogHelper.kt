package com.bytedance.bdp.app.miniapp.base.helper

import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.log.BdpLogService
import com.tt.miniapphost.AppBrandLogger

/**
 * Sends the mini-app's log to the host's log service.
 */
object MiniAppLogHelper {
    fun initLogger() {
        val logService = BdpManager.getInst().getService(BdpLogService::class.java) ?: return
        AppBrandLogger.setLogger(BdpLogServiceLogger(logService))
    }
}
