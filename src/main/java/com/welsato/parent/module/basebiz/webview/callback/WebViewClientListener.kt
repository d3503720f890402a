/*
 * Forwards WebViewClient load events and errors to the page host. onReceivedHttpError is the only
 * method with a default empty body and the only one with non-null parameters, so implementers must
 * handle the rest.
 */
package com.welsato.parent.module.basebiz.webview.callback

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface WebViewClientListener {
    /**
     * Takes the error code, description and failing URL rather than the request objects used by
     * onReceivedRequestError.
     */
    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?)

    /**
     * 请求错误
     */
    fun onReceivedRequestError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
    )

    /**
     * http错误
     */
    fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
    ) {
    }

    /**
     * 页面加载完成
     */
    fun onPageFinished(view: WebView?, url: String?)

    /**
     * 页面开始加载
     */
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)
}
