package com.tt.miniapp

import com.bytedance.bdp.app.miniapp.business.render.page.AbsSinglePageBaseRenderView
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.jsbridge.JsRuntimeManager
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

    /**
     * A page's render view as its web view, under the render view's id. The page's script runs in
     * the app's script runtime (the renderer shares its script context), so the events for the web
     * view go to the script as the page's.
     */
    inner class RenderWebView(private val renderView: AbsSinglePageBaseRenderView) : HostWebView {
        override val webViewId: Int
            get() = renderView.renderViewId
        override val page: AppbrandSinglePage?
            get() = renderView.page

        override fun publish(event: String, args: String) {
            appContext.getService(JsRuntimeManager::class.java).jsBridge?.sendMsgToJsCore(event, args, webViewId)
        }
    }

    private val webViews = ConcurrentHashMap<Int, HostWebView>()

    fun addWebView(webView: HostWebView) {
        webViews[webView.webViewId] = webView
    }

    /** The page's render view becomes its web view. */
    fun addRenderView(renderView: AbsSinglePageBaseRenderView) = addWebView(RenderWebView(renderView))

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
