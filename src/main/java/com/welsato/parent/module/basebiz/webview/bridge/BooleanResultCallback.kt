/*
 * Turns a boolean outcome into a bridge reply. invoke puts the flag into a JSON object under
 * "success" and sends it to the page as a success result, so the page gets a normal reply even
 * when the flag is false.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

class BooleanResultCallback(
    private val bridgeContext: IBridgeContext
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // the patch proxy receives boolean arguments as a byte
        if (PatchProxy.proxy(arrayOf<Any>((if (success) 1 else 0).toByte()), this, changeQuickRedirect, false, 12858).isSupported) {
            // When the hotfix patch proxy reports that it handled the call, the body is skipped
            // and no reply is sent from here.
            return
        }
        val data = JSONObject()
        data.put("success", success)
        this.bridgeContext.callback(BridgeResult.createSuccessResult(data, "success"))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
