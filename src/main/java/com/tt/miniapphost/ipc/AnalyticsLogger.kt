package com.tt.miniapphost.ipc

import android.os.Bundle
import com.tt.miniapp.process.bdpipc.host.MainCustomIpcProviderImpl
import com.tt.miniapp.process.bdpipc.listener.IpcListener

/**
 * The mini-app's call to the host process to preload apps ({"appList": [{"appId", "appType",
 * "priority"}]}); the host answers with "preload_app_result". One process here: the host's
 * provider is called directly.
 */
object AnalyticsLogger {
    @JvmStatic
    fun send(params: String, listener: IpcListener<Bundle>) {
        MainCustomIpcProviderImpl().preloadMiniApp(params, listener)
    }
}
