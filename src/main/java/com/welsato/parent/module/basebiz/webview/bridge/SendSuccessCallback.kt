/*
 * Answers the bridge call with a success BridgeResult whose payload sets success to true, the
 * counterpart of SendFailureCallback.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

class SendSuccessCallback(private val bridgeContext: IBridgeContext) : () -> Unit {
    override fun invoke() {
        bridgeContext.callback(BridgeResult.createSuccessResult(JSONObject().put("success", true), "success"))
    }

}
