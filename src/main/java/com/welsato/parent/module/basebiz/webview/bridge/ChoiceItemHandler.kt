/*
 * Sends the page a bridge "callback" event whose callbackId matches the choice tapped in a bottom
 * dialog.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.widget.dialog.ChoiceItemBottomDialog
import org.json.JSONArray
import org.json.JSONObject

class ChoiceItemHandler(
    private val webView: WebView,
    private val items: JSONArray,
    private val onClick: String,
) : Function1<ChoiceItemBottomDialog.ChoiceItem, Unit> {
    override fun invoke(item: ChoiceItemBottomDialog.ChoiceItem) {
        val params = JSONObject()
        // Cancel is matched by its string resource id and gets the top-level onClick; otherwise
        // feedbackOption indexes items, so 0 reads the first entry's onClick.
        if (item.feedbackOption == R.string.basebiz_cancel) {
            params.put("callbackId", onClick)
        } else {
            params.put(
                "callbackId",
                items.getJSONObject(item.feedbackOption).getString("onClick")
            )
        }
        JsbridgeEventHelper.sendEvent("callback", params, webView)
    }
}
