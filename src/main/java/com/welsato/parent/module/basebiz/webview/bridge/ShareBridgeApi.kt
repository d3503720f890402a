/*
 * Declares a native share call for bridge requests, taking chanelBitmap, shareChannelGrids, title,
 * content and targetUrl.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext

import org.json.JSONArray

interface ShareBridgeApi {
    fun callNativeShare(iBridgeContext: IBridgeContext, eventName: String, chanelBitmap: Int, shareChannelGrids: JSONArray, title: String, content: String, targetUrl: String)
}
