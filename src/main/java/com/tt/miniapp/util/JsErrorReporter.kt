package com.tt.miniapp.util

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.inner.InnerService
import com.tt.miniapp.event.EventBuilder

/**
 * Reports the errors of a mini-app's script runtime to the host's event log ("mp_js_runtime_error"),
 * with the app's schema and meta.
 */
class JsErrorReporter private constructor() {

    fun report(appContext: BdpAppContext, error: InnerService.JsRuntimeError) {
        val appInfo = appContext.appInfo
        EventBuilder.create("mp_js_runtime_error", appContext, appInfo.schemeInfo, appInfo.metaInfo)
            .put("message", error.message)
            .put("stack", error.stack)
            .put("error_type", error.errorType)
            .put("extend", error.extend)
            .flush()
    }

    companion object {
        private val INSTANCE = JsErrorReporter()

        @JvmStatic
        fun getInstance(): JsErrorReporter = INSTANCE
    }
}
