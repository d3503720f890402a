package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import org.json.JSONObject

class PraiseDialogCloseHandler(private val owner: ConfirmDialogAction) : () -> Unit  {
    override fun invoke() {
        // If the listener holds no WebView, the close event is dropped.
        owner.listener.webView?.let {
            JsbridgeEventHelper.sendEvent("app.onPraiseDialogClose", JSONObject(), it)
        }
    }

}
