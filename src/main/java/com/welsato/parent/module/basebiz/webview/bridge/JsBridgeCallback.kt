/*
 * Receives results and page events from the JS bridge; only onResult and onEnabledChanged must be
 * implemented, and the others default to doing nothing.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import org.json.JSONArray
import org.json.JSONException

interface JsBridgeCallback {
    @Throws(JSONException::class)
    fun onResult(checkKey: String, checkValue: String)
    fun onArrayResult(checkKey: String, elements: JSONArray) {}
    fun onEnabledChanged(enable: Boolean)

    fun onBridgeEvent() {}

    fun onPageLoaded() {}

    fun onPageLoadError() {}
}
