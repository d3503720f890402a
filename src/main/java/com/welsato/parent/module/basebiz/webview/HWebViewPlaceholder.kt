/*
 * Hosts one HWebView inside a FrameLayout, taking it from an optional WebViewCache chosen by id
 * and otherwise from the shared WebViewPool. The cache id and whether to attach at once can come
 * from XML, or the id can be set later through setCache. attachWebView fills the slot and passes
 * on the placeholder's focus settings. releaseWebView removes and resets the view before handing
 * it back.
 */
package com.welsato.parent.module.basebiz.webview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import com.welsato.parent.module.basebiz.R
import com.welsato.parent.module.basebiz.webview.cache.WebViewCache
import com.welsato.parent.module.basebiz.webview.cache.WebViewPool

class HWebViewPlaceholder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var webView: HWebView? = null
        private set

    private var cache: WebViewCache? = null
    private val webViewPool: WebViewPool = WebViewPool.getInstance()

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.HWebViewPlaceholder)

        val cacheId = typedArray.getResourceId(R.styleable.HWebViewPlaceholder_placeholder_cacheId, -1)
        val alreadyInflated = typedArray.getBoolean(R.styleable.HWebViewPlaceholder_placeholder_alreadyInflated, false)

        typedArray.recycle()

        // -1 is the default when the attribute is absent, so no cache is created and views come
        // from the pool.
        if (cacheId != -1) {
            cache = WebViewCache.getOrCreate(cacheId)
        }

        // This attach happens during construction, so only a cache set from XML can supply the
        // view here.
        if (alreadyInflated) {
            attachWebView()
        }
    }

    /**
     * Only the first id counts: once a cache is set, later calls are ignored.
     */
    fun setCache(cacheId: Int) {
        if (cache == null) {
            cache = WebViewCache.getOrCreate(cacheId)
        }
    }

    fun attachWebView() {
        webView = obtainWebView()
        webView?.let {
            addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            it.isFocusable = isFocusable
            it.isFocusableInTouchMode = isFocusableInTouchMode
            if (isFocusable || isFocusableInTouchMode) {
                it.requestFocus()
            }

            it.onAttachedToParent()
        }
    }

    // prefers a cached web view, otherwise creates a new one
    private fun obtainWebView(): HWebView? {
        cache?.acquire()?.let {
            return it
        }

        return webViewPool.obtainWebView(WebViewUrlProvider.getTemplateUrl(), context)
    }

    fun releaseWebView() {
        webView?.let {
            removeView(it)
            it.resetResources()

            // Views go back to the cache when there is one, otherwise to the pool, which destroys them.
            cache?.let { const ->
                const.release(it)
            } ?: run {
                webViewPool.destroyWebView(it)
            }
        }
        // Cleared even when nothing was attached, so a repeated release does nothing.
        webView = null
    }
}
