/*
 * Answers the bridge call with success false in the payload, wrapped in a BridgeResult that is
 * itself created as a success.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

class SendFailureCallback(private val bridgeContext: IBridgeContext) : () -> Unit {
    override fun invoke() {
        bridgeContext.callback(BridgeResult.createSuccessResult(JSONObject().put("success", false), "success"))
    }
}
