package com.android.ttcjpaysdk.ttcjpayapi

import android.webkit.WebView
import org.json.JSONObject
import java.lang.ref.WeakReference

/** The host's listener: the payment's result, the SDK's tracking events, its monitor reports and its web view. */
interface TTCJPayObserver {
    fun onPayCallback(result: TTCJPayResult?)
    fun onEvent(event: String?, params: Map<String, String>?)
    fun onMonitor(serviceName: String?, status: Int, extraLog: JSONObject?)
    fun onWebViewInit(webViewRef: WeakReference<WebView>?)
}
