package com.welsato.parent.module.basebiz.webview.bridge

import org.json.JSONObject

/**
 * Renders [page] with [data] in the bridge's web view once its template page has loaded: the
 * data goes out as the "card.render" event and true comes back. While the template is still
 * loading nothing is sent and false comes back, so the caller can wait for it or reload it.
 */
fun BridgeMethod2.loadH5Page(page: H5Page, data: JSONObject, markUsed: Boolean): Boolean {
    if (!isLoadComplete()) return false
    postData(page, data, markUsed, "card.render", true)
    return true
}
