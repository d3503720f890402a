/*
 * Turns WebView page-load callbacks into state on the given HWebViewWithBlackDetect and into calls
 * on its pageLoadingLifeCycle, with the state changes run on the main dispatcher. A page start
 * arms needReport and clears errorReceived, errors set errorReceived, and a finish reports
 * onLoadFinish only while errorReceived is still false. Each callback also forwards its own
 * arguments to i.a().
 */
package com.welsato.parent.module.basebiz.webview.view

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.android.monitor.webview.i
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.webview.callback.WebViewCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlackDetectCallback(private val detect: HWebViewWithBlackDetect) : WebViewCallback {


    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        // Clearing errorReceived on each start stops an earlier load's error from hiding this
        // load's finish.
        CoroutineScope(Dispatchers.Main).launch {
            detect.needReport = true
            detect.errorReceived = false
            detect.pageLoadingLifeCycle?.onLoadStart()
            i.a().a(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // Example: a start, then a main-frame error, then a finish yields onLoadStart and
            // onLoadError but no onLoadFinish.
            if (!detect.errorReceived){
                detect.pageLoadingLifeCycle?.onLoadFinish()
                i.a().c(view, url)
            }
        }

    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError?) {
        CoroutineScope(Dispatchers.Main).launch {
            // A failing subresource is still logged and forwarded, but it does not mark the page
            // as failed.
            if (request.isForMainFrame) {
                detect.errorReceived = true
                detect.pageLoadingLifeCycle?.onLoadError()
            }
            HLogger.tag("HFlutterWebView").e("onReceivedError")
            i.a().a(view, request, error)
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            detect.errorReceived = true
            detect.pageLoadingLifeCycle?.onLoadError()
            i.a().a(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        // HTTP error statuses never set errorReceived, so the page can still report onLoadFinish.
        super.onReceivedHttpError(view, request, errorResponse)
        HLogger.tag("HFlutterWebView").e("onReceivedHttpError")
        i.a().a(view, request, errorResponse)
    }
}
