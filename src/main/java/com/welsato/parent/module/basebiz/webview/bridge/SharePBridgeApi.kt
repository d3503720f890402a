/*
 * Declares another native share call that takes share data as a JSON array, plus callbackID and
 * needCallback.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext

import org.json.JSONArray

interface SharePBridgeApi {
    fun callNativeShare(iBridgeContext: IBridgeContext, eventName: String, shareData: JSONArray, callbackID: String, needCallback: Boolean)
}
