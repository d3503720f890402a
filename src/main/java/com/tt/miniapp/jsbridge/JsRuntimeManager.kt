package com.tt.miniapp.jsbridge

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.frontendapiinterface.JsBridge

/** The bridge to the app's script runtime, once a runtime has started (null until then). */
class JsRuntimeManager(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    @Volatile
    var jsBridge: JsBridge? = null
}
