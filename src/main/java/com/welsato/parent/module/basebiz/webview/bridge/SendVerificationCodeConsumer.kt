/*
 * Replies success to the page once sending a verification code emits a result. The result's
 * contents are ignored, and the reply carries an empty JSON object. Errors are not handled here,
 * so a failing send produces no reply from this class.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.parent.module.login.api.ISilentLogin
import io.reactivex.functions.Consumer
import org.json.JSONObject

class SendVerificationCodeConsumer(
    private val bridgeContext: IBridgeContext
) : Consumer<ISilentLogin.SendVerificationCodeResult> {
    override fun accept(result: ISilentLogin.SendVerificationCodeResult) {
        if (PatchProxy.proxy(arrayOf(result), this, changeQuickRedirect, false, 12850).isSupported) {
            return
        }
        this.bridgeContext.callback(BridgeResult.createSuccessResult(JSONObject(), "success"))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
