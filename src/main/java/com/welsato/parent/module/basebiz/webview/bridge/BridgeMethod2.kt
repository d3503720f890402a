package com.welsato.parent.module.basebiz.webview.bridge

import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * The native side of one web view's JS bridge: holds the view (weakly) that it serves, loads pages
 * into it, and is reset when the view is recycled.
 */
class BridgeMethod2 {
    private var webViewRef: WeakReference<WebView>? = null
    private var isNewQuestionCard = false
    private var isFromDevice = false

    fun setWebView(webView: WebView?) {
        webViewRef = webView?.let { WeakReference(it) }
    }

    /** Forgets what the last page set up; the flags say what the next page shows. */
    fun onReset(isNewQuestionCardUrl: Boolean, isFromDevice: Boolean) {
        isNewQuestionCard = isNewQuestionCardUrl
        this.isFromDevice = isFromDevice
    }

    fun loadUrl(url: String) {
        webViewRef?.get()?.loadUrl(url)
    }

    /** The bridge has lost its view, so the view it belonged to must not be reused. */
    fun broken(): Boolean = webViewRef?.get() == null
}
