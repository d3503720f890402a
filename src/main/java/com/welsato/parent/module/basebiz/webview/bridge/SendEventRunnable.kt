/*
 * Delivers an app event to a web page. run packs the event's name and payload into JSON and sends
 * it as an "app.notify" bridge event on the stored view. Because it is a Runnable, the caller
 * decides which thread or handler runs it.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.webview.HWebView
import org.json.JSONObject

class SendEventRunnable(
    private val view: HWebView,
    private val event: HEvent
) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12875).isSupported) {
            return
        }
        val data = JSONObject()
        data.put("name", this.event.name)
        data.put("info", this.event.obj)
        JsbridgeEventHelper.sendEvent("app.notify", data, this.view)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
