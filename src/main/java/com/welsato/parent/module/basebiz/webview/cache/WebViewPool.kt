package com.welsato.parent.module.basebiz.webview.cache

import android.content.Context
import android.webkit.WebView
import com.bytedance.ttwebview.a.b_2

/**
 * Web views made ahead of use by the factory that WebViewInitializer sets, at most
 * maxCountLimit of them; prepareWebView loads a page into one so that it opens at once later.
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

    companion object {
        private val instance = WebViewPool()

        @JvmStatic
        fun getInstance(): WebViewPool = instance

        @JvmStatic
        fun obtain(context: Context): WebViewPool = instance.apply { this.context = context.applicationContext ?: context }
    }
}
