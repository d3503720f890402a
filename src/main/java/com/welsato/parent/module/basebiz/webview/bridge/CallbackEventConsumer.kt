/*
 * Handles a CallbackEvent emitted by an RxJava stream by passing it to
 * BridgeMethod2.sendPayCallback, together with the stored bridge method, web view, callback id and
 * result code. It takes the same arguments as CallbackErrorConsumer, which covers the error side
 * of the same kind of subscription.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import io.reactivex.functions.Consumer

class CallbackEventConsumer(
    private val view: HWebView,
    private val bridgeMethod: BridgeMethod2,
    private val resultCode: Int,
    private val startTime: Long,
    private val callbackId: String,
    private val bridgeContext: IBridgeContext
) : Consumer<CallbackEvent> {
    override fun accept(callbackEvent: CallbackEvent) {
        if (PatchProxy.proxy(arrayOf(callbackEvent), this, changeQuickRedirect, false, 12862).isSupported) {
            return
        }
        BridgeMethod2.sendPayCallback(this.bridgeMethod, this.view, callbackEvent, this.callbackId, this.resultCode)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
