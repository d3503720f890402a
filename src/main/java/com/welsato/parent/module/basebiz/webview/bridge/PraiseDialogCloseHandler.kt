package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import org.json.JSONObject

class PraiseDialogCloseHandler(private val owner: DialogCallbackSetup) : () -> Unit  {
    override fun invoke() {
        // If the bridge holds no WebView, the close event is dropped.
        owner.bridgeMethod.webView?.let {
            JsbridgeEventHelper.sendEvent("app.onPraiseDialogClose", JSONObject(), it)
        }
    }

}
