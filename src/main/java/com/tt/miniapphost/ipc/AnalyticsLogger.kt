package com.tt.miniapphost.ipc

import android.os.Bundle
import com.tt.miniapp.process.bdpipc.host.MainCustomIpcProviderImpl
import com.tt.miniapp.process.bdpipc.listener.IpcListener

/**
 * The mini-app's call to the host process to preload apps ({"appList": [{"appId", "appType",
 * "priority"}]}); the host answers with "preload_app_result"; and for the host's local phone
 * number and its token (a JSON string). One process here: the host's provider is called directly.
 */
object AnalyticsLogger {
    @JvmStatic
    fun send(params: String, listener: IpcListener<Bundle>) {
        MainCustomIpcProviderImpl().preloadMiniApp(params, listener)
    }

    @JvmStatic
    fun fetchLocalPhoneNumber(listener: IpcListener<Any?>) =
        MainCustomIpcProviderImpl().getLocalPhoneNumber { listener.onResponse(it) }

    @JvmStatic
    fun fetchLocalPhoneNumberToken(listener: IpcListener<Any?>) =
        MainCustomIpcProviderImpl().getLocalPhoneNumberToken { listener.onResponse(it) }
}
