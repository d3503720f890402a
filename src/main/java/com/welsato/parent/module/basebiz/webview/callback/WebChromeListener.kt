/*
 * Forwards WebChromeClient events and page URL changes to the page host; every method must be
 * implemented, and, as with WebChromeClient, onShowFileChooser returning true means the
 * implementer will call filePathCallback.
 */
package com.welsato.parent.module.basebiz.webview.callback

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface WebChromeListener {
    fun onReceivedTitle(title: String?)

    fun onShowCustomView(view: View?, cb: WebChromeClient.CustomViewCallback?)

    fun onHideCustomView()
    /**
     * 文件选择
     */
    fun onShowFileChooser(
            webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?): Boolean

    fun onPageUrlChanged(url: String?)
}
