/*
 * Handles a failed one-key login check. The page still gets a success reply that carries the
 * stored login flag, with one-key login marked as disabled.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import io.reactivex.functions.Consumer
import org.json.JSONObject

class LoginStatusErrorConsumer(
    private val hasLogin: Boolean,
    private val bridgeContext: IBridgeContext
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 12845).isSupported) {
            return
        }
        val data = JSONObject()
        data.put("hasLogin", this.hasLogin)
        data.put("oneKeyLoginEnabled", false)
        // In org.json, putting null removes the mapping, so the reply contains no "mobile" or
        // "carrier" keys at all.
        data.put("mobile", null)
        data.put("carrier", null)
        this.bridgeContext.callback(BridgeResult.createSuccessResult(data, "success"))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
