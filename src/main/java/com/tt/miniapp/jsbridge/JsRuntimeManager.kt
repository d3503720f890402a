package com.tt.miniapp.jsbridge

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.frontendapiinterface.JsBridge
import com.tt.miniapp.JsRuntime
import com.tt.miniapp.base.MiniAppContext

/** The app's script runtime, made on first use, and the bridge to its script. */
class JsRuntimeManager(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    val currentRuntime: JsRuntime by lazy { JsRuntime(appContext) }

    val jsBridge: JsBridge?
        get() = currentRuntime
}
