/*
 * Wraps the app's HWebView for embedding as a platform view, relaying page start, finish and error
 * events to an optional WebPlatformView channel and handing this view, ahead of the superclass
 * call, from load, reload, back, destroy and attach to i.a(). The init block installs a
 * WebViewClientListener whose handlers mostly run on the main dispatcher and maintain two flags:
 * errorReceived suppresses the finished notification after a failure, and needReport arms the
 * one-shot blank check that onTabPause schedules. A memory listener sends pressure and
 * out-of-memory events to ApmAgent, and the two OOM cases also report a channel error with codes
 * -2000 and -2001.
 */
package com.welsato.parent.module.flutter.webplatfromview

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.android.monitor.webview.b.f
import com.bytedance.android.monitor.webview.i
import com.bytedance.apm.ApmAgent
import com.bytedance.lynx.webview.glue.IWebViewExtension
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.webview.bridge.HomeTabProvider
import com.welsato.parent.module.basebiz.webview.callback.WebViewClientListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class HFlutterWebView(context: Context, val channel: WebPlatformView?) : HWebView(context), HomeTabProvider {

    /**
     * Set by each main-frame request error or OOM error and cleared on the next page start; while set,
     * onPageFinished does not report the page as finished.
     */
    @JvmField
    var errorReceived = false
    /**
     * Armed on each page start and cleared when onTabPause consumes it, so at most one blank check
     * is scheduled per started load.
     */
    @JvmField
    var needReport = false

    /**
     * Attrs are dropped and channel is null, so every channel?.notify call in a view built this
     * way does nothing.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, null)

    override fun loadUrl(url: String) {
        i.a().d(this, url)
        super.loadUrl(url)
    }

    /**
     * The header overload takes the same step as the single-argument one, so loads through either
     * entry point reach i.a().
     */
    override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
        i.a().d(this, url)
        super.loadUrl(url, additionalHttpHeaders)
    }

    override fun reload() {
        i.a().m(this)
        super.reload()
    }

    override fun goBack() {
        i.a().n(this)
        super.goBack()
    }


    /**
     * i.a().l receives the view before super.destroy tears it down.
     */
    override fun destroy() {
        i.a().l(this)
        super.destroy()
    }

    override fun onAttachedToWindow() {
        i.a().o(this)
        super.onAttachedToWindow()
    }

    /**
     * Always true, whatever page is loaded.
     */
    override fun isHomeTab(): Boolean {
        return true
    }

    fun onTabResume() {

    }
    fun onTabPause() {
        reportBlankDetect()
    }

    // Runs the blank-screen detection once, 3 seconds after a page load was started.
    private fun reportBlankDetect() {
        // Test-and-clear means repeated pauses schedule at most one check until the next page
        // start sets the flag again.
        if (needReport) {
            needReport = false
            // The check is posted to the main executor 3000 ms after this call, not run at once.
            HExecutors.main().postDelayed({
                i.a().a(this, "report_blank_detect", object : f {
                    override fun a(view: View?, state: Int) {
                        // State 1 logs BLANK_SCREEN, 2 NORMAL_SCREEN and 3 DETECT_FAIL; any other
                        // value logs an empty line.
                        val result = when (state) {
                            1 -> {
                                "BLANK_SCREEN"
                            }

                            2 -> {
                                "NORMAL_SCREEN"
                            }

                            3 -> {
                                "DETECT_FAIL"
                            }

                            else -> {
                                ""
                            }
                        }
                        HLogger.tag("HFlutterWebView").i(result)
                    }

                    // The Long overload only logs the elapsed detection time.
                    override fun a(view: View?, costTime: Long) {
                        HLogger.tag("HFlutterWebView")
                            .i("onDetectCost() called with: view = $view costTime = $costTime")
                    }
                })
            }, 3000)
        }
    }


    init {
        i.a().k(this)
        webViewCallback = object : WebViewClientListener {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Work is queued on the main dispatcher, so flag writes and channel notifications
                // happen on the main thread rather than the callback's thread.
                CoroutineScope(Dispatchers.Main).launch {
                    needReport = true
                    // Reset here so an error from the previous load cannot hide this load's
                    // finished notification.
                    errorReceived = false
                    channel?.notifyPageStarted(url)
                    i.a().a(view, url, favicon)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                CoroutineScope(Dispatchers.Main).launch {
                    // Example: start, then a main-frame error, then finish gives notifyPageStarted
                    // and notifyError but no notifyPageFinished, and i.a().c is skipped too.
                    if (!errorReceived) {
                        channel?.notifyPageFinished(url)
                        i.a().c(view, url)
                    }
                }
            }

            override fun onReceivedRequestError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                CoroutineScope(Dispatchers.Main).launch {
                    // A null request counts as main frame, since null != false is true; only
                    // requests marked as subresources leave the flag and channel untouched.
                    val mainFrame = request?.isForMainFrame != false
                    if (mainFrame) errorReceived = true
                    HLogger.tag("HFlutterWebView").e("onReceivedError")
                    if (mainFrame && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // A missing error falls back to code -1 and an empty description.
                        val code = error?.errorCode ?: -1
                        val desc = error?.description?.toString() ?: ""
                        // Uses the view's current url property, not the request URL, and an empty
                        // string when it is null.
                        channel?.notifyError(url ?: "", code, desc)
                    } else if (mainFrame) {
                        // Error code and description are not readable before API 23
                        channel?.notifyError(url ?: "", -999, "")
                    }
                    // i.a() receives every request error, main frame or not.
                    i.a().a(view, request, error)
                }
            }

            // Runs synchronously, sets no flag and does not notify the channel, so a page answered
            // with an HTTP error status still reports finished.
            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
                super.onReceivedHttpError(view, request, response)
                HLogger.tag("HFlutterWebView").e("onReceivedHttpError")
                i.a().a(view, request, response)
            }

            // This callback treats every error as a page failure and passes the failing URL rather
            // than the view's url.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                CoroutineScope(Dispatchers.Main).launch {
                    errorReceived = true
                    channel?.notifyError(failingUrl ?: "", errorCode, description ?: "")
                    i.a().a(view, errorCode, description, failingUrl)
                }
            }
        }

        bridgeMethod.registerHost(this)

        // Each method logs, then sends webview_memory_event to ApmAgent with the view's url in the
        // first object, event name and message in the second and an empty third object.
        memoryEventListener = object : IWebViewExtension.MemoryEventListener {
            override fun onMemoryPressure(view: WebView?, pressure: Int, info: String?) {
                HLogger.tag("HFlutterWebView")
                    .d("HFlutterWebView.onMemoryPressure()  view = [$view] pressure = [$pressure] info = [$info]")
                val urlParams = JSONObject().apply {
                    put("url", url)
                }
                val serviceParams = JSONObject().apply {
                    put("event", "onMemoryPressure")
                    put("pressure", pressure)
                    put("message", info)
                }
                // Memory pressure alone neither marks the page failed nor notifies the channel.
                ApmAgent.monitorEvent("webview_memory_event", urlParams, serviceParams, JSONObject())
            }

            override fun onGLOom(view: WebView?, info: String?) {
                HLogger.tag("HFlutterWebView")
                    .d("HFlutterWebView.onGLOom()  view = [$view] info = [$info]")
                val urlParams = JSONObject().apply {
                    put("url", url)
                }
                val serviceParams = JSONObject().apply {
                    put("event", "onGLOom")
                    put("message", info)
                }
                ApmAgent.monitorEvent("webview_memory_event", urlParams, serviceParams, JSONObject())

                // OOM counts as a page failure: the flag suppresses a later finished notification
                // and the channel gets code -2000 with the info text.
                CoroutineScope(Dispatchers.Main).launch {
                    errorReceived = true
                    channel?.notifyError(url ?: "", -2000, info ?: "")
                }
            }

            override fun onImageDecodeOom(view: WebView?, info: String?) {
                HLogger.tag("HFlutterWebView")
                    .d("HFlutterWebView.onImageDecodeOom()  view = [$view] info = [$info]")
                val urlParams = JSONObject().apply {
                    put("url", url)
                }
                val serviceParams = JSONObject().apply {
                    put("event", "onImageDecodeOom")
                    put("message", info)
                }
                ApmAgent.monitorEvent("webview_memory_event", urlParams, serviceParams, JSONObject())

                // Same failure handling as the GL case, but with code -2001.
                CoroutineScope(Dispatchers.Main).launch {
                    errorReceived = true
                    channel?.notifyError(url ?: "", -2001, info ?: "")
                }
            }
        }
    }

    companion object
}
