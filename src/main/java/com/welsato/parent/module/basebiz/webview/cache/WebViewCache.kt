package com.welsato.parent.module.basebiz.webview.cache

import com.welsato.parent.module.basebiz.webview.HWebView

/**
 * Caches webviews per cache id so they can be reused
 */
class WebViewCache(private val cacheId: Int) {

    private val webViews = mutableListOf<HWebView>()
    private var accepting = true
    private val webViewPool = WebViewPool.getInstance()

    @Synchronized
    fun acquire(): HWebView? {
        return if (accepting) {
            // Last in, first out: the most recently released WebView is handed out first; null
            // when empty or cleared.
            webViews.takeIf { it.isNotEmpty() }?.removeAt(webViews.size - 1)
        } else {
            null
        }
    }

    @Synchronized
    fun release(webView: HWebView) {
        // After clear, or with a broken bridge, the WebView is destroyed instead of kept.
        if (accepting && !webView.bridgeMethod.broken()) {
            webViews += webView
        } else {
            // clean it up if not allowed to cache
            webViewPool.destroyWebView(webView)
        }
    }

    @Synchronized
    fun clear() {
        for (w in webViews) {
            // free the webview
            webViewPool.destroyWebView(w)
        }
        webViews.clear()
        // Once removed, getOrCreate with this id builds a new cache; this instance keeps refusing
        // WebViews.
        removeCache(cacheId)
        accepting = false
    }

    companion object {
        // map relations from the cache id to its webviewcache obj
        private val caches: MutableMap<Int, WebViewCache> = hashMapOf()

        /**
         * Holders using the same cache id share one instance.
         */
        fun getOrCreate(cacheId: Int): WebViewCache {
            return caches.getOrPut(cacheId) { WebViewCache(cacheId) }
        }

        private fun removeCache(cacheId: Int) {
            val evicted = caches.remove(cacheId)
            // 被移除的缓存此时应已清空
            assert(evicted?.webViews?.isEmpty() ?: true)
        }
    }
}
