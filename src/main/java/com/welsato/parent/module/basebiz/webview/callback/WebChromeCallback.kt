package com.welsato.parent.module.basebiz.webview.callback

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/** What a page host hears from the web view's chrome client (HWebView.setChromeCallback). */
interface WebChromeCallback {
    fun onReceivedTitle(title: String?)

    /** The text of a page's alert(). */
    fun onJsAlert(message: String?)

    /** True when the chooser was opened; filePathCallback then gets the chosen files. */
    fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean

    fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback)

    fun onHideCustomView()
}
