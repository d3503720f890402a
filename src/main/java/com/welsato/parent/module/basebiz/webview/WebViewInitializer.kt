/*
 * Sets up web content support in three steps: the JS bridge configuration, WebView content
 * debugging deferred to the first idle moment, and the WebViewPool with a factory that builds
 * HWebView instances. preloadUrl also defers its work to idle time, so it asks the pool to prepare
 * a page only when the thread's queue is idle. Both idle handlers go through Looper.myQueue(), so
 * callers must be on a thread with a Looper.
 */
package com.welsato.parent.module.basebiz.webview

import android.content.Context
import android.os.Looper
import android.os.MessageQueue
import android.webkit.WebView

import com.bytedance.sdk.bridge.BridgeConfig
import com.bytedance.sdk.bridge.BridgeManager
import com.bytedance.ttwebview.a.b_2
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.webview.cache.WebViewPool

object WebViewInitializer {

    fun initialize(context: Context) {
        initBridge()
        registerDebugHandler(context)
        initCache(context)
    }

    private fun initBridge() {
        // The bridge accepts the "nativeapp" schema, ignores namespaces, and follows the app's
        // debug flag.
        val config = BridgeConfig.Builder()
                .isDebug(NCAppContext.getInstance().isDebug)
                .setSchema("nativeapp")
                .setIgnoreNameSpace(true)
                .build()
        BridgeManager.INSTANCE.config(config)
        com.bytedance.sdk.bridge.c_2.a.a(null as com.bytedance.sdk.bridge.c_2.a_2?)
    }

    private fun registerDebugHandler(context: Context) {
        // Turn on WebView debugging once the current thread is idle
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                if (ChannelUtil.isDebugEnable(context)) {
                    WebView.setWebContentsDebuggingEnabled(true)
                }
                // Returning false removes the handler after its first run, so the check happens
                // once.
                return false
            }
        })
    }

    private fun initCache(context: Context) {
        // The factory and the count limit are set before trimToCountLimit runs, so the trim uses
        // the limit of 0.
        WebViewPool.obtain(context).apply {
            setWebViewFactory(WebViewFactory)
            setMaxCountLimit(0)
            trimToCountLimit()
        }
    }

    /** Sets the web views up once the device id is known (the id itself is the web SDK's business). */
    fun init2(context: Context, deviceId: String) = initialize(context)

    fun preloadUrl(url: String) {
        // Returning false below makes each call prepare its URL once, at the next idle moment.
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                WebViewPool.getInstance().prepareWebView(url)
                return false
            }
        })
    }

    /**
     * The pool calls a(context) whenever it needs a new WebView, and each call builds a fresh
     * HWebView.
     */
    private object WebViewFactory : b_2 {

        override fun a(context: Context): WebView {
            return HWebView(context)
        }
    }
}
