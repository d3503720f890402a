/*
 * Handles an RxJava error by passing the throwable to BridgeMethod2.sendPayError, together with
 * the stored bridge method, web view, callback id and result code; that call builds the page's
 * reply. The constructor matches CallbackEventConsumer's.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.parent.module.basebiz.webview.HWebView
import io.reactivex.functions.Consumer

class CallbackErrorConsumer(
    private val view: HWebView,
    private val bridgeMethod: BridgeMethod2,
    private val resultCode: Int,
    private val startTime: Long,
    private val callbackId: String,
    private val bridgeContext: IBridgeContext
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // A patch that reports support replaces this handler, and sendPayError is not called.
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 12863).isSupported) {
            return
        }
        BridgeMethod2.sendPayError(this.bridgeMethod, this.view, throwable, this.callbackId, this.resultCode)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
