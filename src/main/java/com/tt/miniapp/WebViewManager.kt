package com.tt.miniapp

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.page.AppbrandSinglePage
import com.tt.miniapphost.util.AppBrandLogger2
import java.util.concurrent.ConcurrentHashMap

/**
 * The web views that render the app's pages, each under its webViewId; the framework's events for
 * a page's script go to its web view.
 */
class WebViewManager(context: MiniAppContext) : ContextService<MiniAppContext>(context) {

    /** A page's web view: its id, the page that shows it, and the events it hears. */
    interface HostWebView {
        val webViewId: Int
        val page: AppbrandSinglePage?

        fun publish(event: String, args: String)
    }

    private val webViews = ConcurrentHashMap<Int, HostWebView>()

    fun addWebView(webView: HostWebView) {
        webViews[webView.webViewId] = webView
    }

    fun removeWebView(webViewId: Int) {
        webViews.remove(webViewId)
    }

    fun getWebView(webViewId: Int): HostWebView? = webViews[webViewId]

    /** Hands the event to web view webViewId; without that web view it is dropped. */
    fun publish(webViewId: Int, event: String, args: String) {
        val webView = webViews[webViewId]
        if (webView == null) {
            AppBrandLogger2.w(TAG, "no webView with id: $webViewId, event dropped: $event")
            return
        }
        webView.publish(event, args)
    }

    companion object {
        private const val TAG = "WebViewManager"
    }
}
