/*
 * Fills in a toast request for a page's toast call. It sets the text, chooses the short duration,
 * attaches a logger for show, and attaches a hide handler that sends the page's success reply. The
 * page's bridge call therefore completes when the toast hides, not when it appears.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.commonui.toast.ToastRequest
import org.json.JSONObject

class ToastRequestConfigurer(
    private val content: String,
    private val bridgeContext: IBridgeContext
) : Function1<ToastRequest, Unit> {
    override fun invoke(toastRequest: ToastRequest) {
        if (PatchProxy.proxy(arrayOf(toastRequest), this, changeQuickRedirect, false, 12861).isSupported) {
            return
        }
        toastRequest.msg = this.content
        toastRequest.durationLong = false
        // ToastShowLogger is a single shared object, so every toast reuses the same show handler.
        toastRequest.onShow = ToastShowLogger
        toastRequest.onHide = ToastHideCallback(this.bridgeContext)
    }

    /**
     * Keeps the bridge context so the reply can be sent later, when the toast hides. It has its
     * own patch hook, separate from the outer class.
     */
    private class ToastHideCallback(
        private val bridgeContext: IBridgeContext
    ) : Function0<Unit> {
        override fun invoke() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12860).isSupported) {
                return
            }
            HLogger.tag("HBridgeMethod").d("HBridgeMethod.appToast() onHide()")
            this.bridgeContext.callback(BridgeResult.createSuccessResult(JSONObject(), "success"))
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
