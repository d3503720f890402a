/*
 * Sets up an embedded web view and forwards its page events to one optional listener. Each
 * constructor applies the settings, then installs a navigation client, then a browser-chrome
 * client. The navigation client offers each URL first to UrlSchemeHandler, then to the bridge
 * check, and lets the view load it only if neither accepts it. Page start, page finish, title,
 * alert, file chooser, custom views and main-frame load errors go to webViewCallback. Both clients
 * read that listener when each event happens, so a listener set after construction still gets
 * events.
 */
package com.welsato.parent.module.basebiz.webview.v2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bytedance.bytewebview.InnerWebView
import com.bytedance.sdk.bridge.js.b_2
import com.welsato.common.base.AppInfo
import com.welsato.common.base.DeviceInfoUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.PackageInfoUtil
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.util.UrlSchemeHandler

class HWebView : InnerWebView {

    /**
     * Read when each event fires rather than stored by the clients, so it may be assigned or
     * replaced at any time. While it is null, every forwarded event is dropped and the file
     * chooser reports false.
     */
    var webViewCallback: WebViewCallback? = null

    /**
     * Both constructors run the same three setup steps, so a view created in code and one inflated
     * from layout XML with an AttributeSet behave alike.
     */
    constructor(context: Context) : super(context) {
        configWebSettings()
        configWebViewClient()
        configWebChromeClient()

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configWebSettings()
        configWebViewClient()
        configWebChromeClient()

    }

    /**
     * 配置WebSettings
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configWebSettings(){
        settings?.apply {
            this.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            this.useWideViewPort = true //将图片调整到适合WebView的大小
            this.domStorageEnabled = true // 启用或禁用 DOM 存储 API
            this.allowFileAccess= true // 启用或禁用 WebView 中的文件访问权限
            this.databaseEnabled = true //启用或禁用数据库存储 API
            this.blockNetworkImage = false // 用于设置是否禁止从网络下载图片
            this.loadWithOverviewMode = true //缩放至屏幕的大小
            this.javaScriptEnabled = true// 设置是否允许WebView使用JavaScript
            this.savePassword = false //用于设置是否启用密码存储功能。
            this.setAppCacheEnabled(true)//用于设置是否启用应用程序缓存。
            if (Build.VERSION.SDK_INT >= 21) {//允许加载混合内容
                this.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // Appends a space, then the app name, version name and device ID joined by bars. For
            // example, a default agent "X" becomes "X Name|1.2.0|id", which servers and page
            // scripts can read from each request.
            this.userAgentString = "${this.userAgentString} ${AppInfo.getAppName()}|${PackageInfoUtil.getVersionName(NCAppContext.getAppContext())}|${DeviceInfoUtil.getDeviceId(NCAppContext.getAppContext())}"
            HLogger.tag("module-biz").d("HWebView configWebSettings, userAgentString is ${this.userAgentString}")
        }

    }

    /**
     * 配置WebChromeClient
     */
    private fun configWebChromeClient(){
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                HLogger.tag("module-biz").i { "HWebView onReceivedTitle" }
                webViewCallback?.onReceivedTitle(title)
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // The listener is only notified. The default handling still decides how the alert
                // is shown and resolves result.
                webViewCallback?.onJsAlert(message)
                return super.onJsAlert(view, url, message, result)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Returning true means the listener has taken on the duty to call
                // filePathCallback. With no listener, false tells the view that no chooser was
                // opened.
                return webViewCallback?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false
            }

            override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
                // The listener sees the custom view before the base handling runs. Hiding follows
                // the same order below.
                webViewCallback?.onShowCustomView(view, callback)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                webViewCallback?.onHideCustomView()
                super.onHideCustomView()
            }
        }
    }

    /**
     * 配置WebViewClient
     */
    private fun configWebViewClient() {
        webViewClient = object : WebViewClient() {
            // Returning true consumes the navigation, so the view does not load the URL. When both
            // checks would accept a URL, the scheme handler takes it first.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (UrlSchemeHandler.handle(view.context, url)) {
                    return true
                }
                // 交给 JsBridge 处理
                if (b_2.a.a(url)) {
                    // A URL accepted by the bridge check is passed on together with this view and
                    // is never loaded as a page.
                    b_2.a.a(view, url);return true
                }

                return false
            }

            @SuppressLint("SetJavaScriptEnabled")
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webViewCallback?.onPageStarted()
                // JavaScript is switched on again at every page start, so it stays enabled across
                // loads even if something turned it off in between.
                this@HWebView.settings?.javaScriptEnabled = true

            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                HLogger.tag("module-biz").i { "HWebView onPageFinished" }
                webViewCallback?.onPageFinished()
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                HLogger.tag("module-biz").i { "HWebView onReceivedError, is for main frame " + request.isForMainFrame() }
                // Failures of subresources, such as an image, are only logged, so a broken asset
                // does not raise the page-level error.
                if (request.isForMainFrame()) {
                    webViewCallback?.onReceivedError()
                }
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                HLogger.tag("module-biz").i { "HWebView onReceivedError, sdk int is " + Build.VERSION.SDK_INT }
                // From API 23 on, the request-based overload above receives errors, and its super
                // call passes main-frame failures into this method. Returning here keeps each
                // failure from being reported twice. Older versions call only this overload.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    return
                } else {
                    webViewCallback?.onReceivedError()
                }
            }

        }
    }

    companion object

}
