package com.welsato.parent.module.basebiz.webview.cache

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import com.bytedance.ttwebview.a.b_2
import com.welsato.parent.module.basebiz.webview.HWebView

/**
 * Web views made ahead of use by the factory that WebViewInitializer sets, at most
 * maxCountLimit of them; prepareWebView loads a page into one so that it opens at once later, when
 * obtainWebView asks for that page.
 */
class WebViewPool private constructor() {
    private var context: Context? = null
    private var factory: b_2? = null
    private var maxCountLimit = 1
    private val pool = ArrayList<WebView>()

    fun setWebViewFactory(factory: b_2) {
        this.factory = factory
    }

    fun setMaxCountLimit(limit: Int) {
        maxCountLimit = limit
    }

    /** Destroys the pooled views beyond the limit. */
    @Synchronized
    fun trimToCountLimit() {
        while (pool.size > maxCountLimit.coerceAtLeast(0)) {
            pool.removeAt(pool.size - 1).destroy()
        }
    }

    /** Makes a view and starts loading the page in it, when the limit leaves room. */
    @Synchronized
    fun prepareWebView(url: String) {
        val c = context ?: return
        val f = factory ?: return
        if (pool.size < maxCountLimit) {
            pool += f.a(c).apply { loadUrl(url) }
        }
    }

    /**
     * A web view for the page: one prepared for that address if the pool holds it, else a new one
     * from the factory (a plain HWebView before the factory is set) that starts loading the page.
     */
    @Synchronized
    fun obtainWebView(url: String, context: Context): HWebView {
        val prepared = pool.firstOrNull { it is HWebView && it.url == url }
        if (prepared != null) {
            pool.remove(prepared)
            return prepared as HWebView
        }
        val made = factory?.a(context) as? HWebView ?: HWebView(context)
        made.loadUrl(url)
        return made
    }

    /** A web view loading the page ahead of use, for a holder's cache. */
    fun getPreloadWebView(url: String, context: Context): WebView = obtainWebView(url, context)

    /** Destroys the prepared views of the page, so that the next one asked for loads it afresh. */
    @Synchronized
    fun clean(url: String) {
        pool.filter { it.url == url }.forEach {
            pool.remove(it)
            destroyWebView(it)
        }
    }

    /** Takes the web view out of its parent and destroys it. */
    fun destroyWebView(webView: WebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }

    companion object {
        private val instance = WebViewPool()

        @JvmStatic
        fun getInstance(): WebViewPool = instance

        @JvmStatic
        fun obtain(context: Context): WebViewPool = instance.apply { this.context = context.applicationContext ?: context }
    }
}
