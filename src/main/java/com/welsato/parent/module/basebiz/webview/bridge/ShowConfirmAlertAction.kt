/*
 * Fills an AlertRequest from a page-supplied title, message and two button objects, and on a tap
 * sends the page a "callback" event carrying that button's onClick id.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.action
import org.json.JSONObject

class ShowConfirmAlertAction(
    private val webView: WebView,
    private val title:String,
    private val message:String,
    private val leftBtn: JSONObject,
    private val rightBtn: JSONObject
) : Function1<AlertRequest, Unit> {
    override fun invoke(request: AlertRequest) {
        request.setTitle(title)
        request.setMessage(message)
        // Each button object needs title and onClick strings; getString throws JSONException when
        // one is missing.
        request.setButtonLeft(leftBtn.getString("title"))
        request.setButtonRight(rightBtn.getString("title"))
        // 1 is the left button, 4 the right one
        request.action { alert, id ->
            when (id) {
                4 ->{
                    // onClick is read when the button is tapped, not while the alert is built.
                    val params = JSONObject().put("callbackId", rightBtn.getString("onClick"))
                    JsbridgeEventHelper.sendEvent("callback", params, webView)
                }
                1 ->{
                    val params = JSONObject().put("callbackId", leftBtn.getString("onClick"))
                    JsbridgeEventHelper.sendEvent("callback", params, webView)
                }
            }
            // Returns false for every id; ids other than 4 and 1 send nothing.
            false
        }
    }

}
