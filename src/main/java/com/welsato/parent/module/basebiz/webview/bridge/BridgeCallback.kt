package com.welsato.parent.module.basebiz.webview.bridge

import org.json.JSONArray

/**
 * What a page host hears from the page through the bridge (BridgeMethod2.addCallback): the page's
 * app has loaded or timed out, rendered, calls the host, or registers its card elements.
 */
interface BridgeCallback {
    fun onCallAppLoaded()

    fun onCallNative(type: String, data: String?)

    fun onPageRendered(success: Boolean) {}

    fun onAppLoadTimeout() {}

    fun onCardRegisterElements(checkKey: String, elements: JSONArray) {}
}
