/*
 * Answers a page's login status query after a one-key login check emits a result. accept merges
 * the stored login flag and mobile with the check's mobile and carrier into a JSON success reply.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.parent.module.login.api.ISilentLogin
import io.reactivex.functions.Consumer
import org.json.JSONObject

class LoginStatusConsumer(
    private val hasLogin: Boolean,
    private val mobile: String?,
    private val bridgeContext: IBridgeContext
) : Consumer<ISilentLogin.CheckOneKeyLoginResult> {
    override fun accept(checkOneKeyLoginResult: ISilentLogin.CheckOneKeyLoginResult) {
        if (PatchProxy.proxy(arrayOf(checkOneKeyLoginResult), this, changeQuickRedirect, false, 12844).isSupported) {
            return
        }
        val data = JSONObject()
        data.put("hasLogin", this.hasLogin)
        // This consumer runs only when the check emitted a result, so one-key login is always
        // reported as enabled here.
        data.put("oneKeyLoginEnabled", true)
        // The constructor's mobile takes priority, and only a null one falls back to the check's
        // mobile. If both are null, org.json drops the key instead of storing a null.
        data.put("mobile", if (this.mobile != null) this.mobile else checkOneKeyLoginResult.mobile)
        data.put("carrier", checkOneKeyLoginResult.carrier)
        this.bridgeContext.callback(BridgeResult.createSuccessResult(data, "success"))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
