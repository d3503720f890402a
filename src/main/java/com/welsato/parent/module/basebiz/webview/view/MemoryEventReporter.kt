/*
 * Reports WebView memory events to ApmAgent as webview_memory_event. The owning view's URL goes in
 * category, and the event name, the message and, for pressure events, the level go in metric;
 * extra stays empty. GL and image-decode OOMs also set errorReceived on the owning view through
 * the main dispatcher, so a later page finish skips onLoadFinish. Memory pressure is only
 * reported.
 */
package com.welsato.parent.module.basebiz.webview.view

import android.webkit.WebView
import com.bytedance.apm.ApmAgent
import com.bytedance.lynx.webview.glue.IWebViewExtension
import com.welsato.common.base.log.HLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class MemoryEventReporter(private val detect: HWebViewWithBlackDetect) : IWebViewExtension.MemoryEventListener {


    override fun onGLOom(webView: WebView?, info: String?) {
        HLogger.tag("HFlutterWebView").d("HFlutterWebView.onGLOom()  view = [$webView] info = [$info]")
        val category = JSONObject()
        // Reads the URL from the owning view rather than from the nullable webView argument.
        category.put("url", detect.url)
        val metric = JSONObject()
        metric.put("event", "onGLOom")
        // A null info leaves message out, because JSONObject.put with null removes the key.
        metric.put("message", info)
        val extra = JSONObject()
        ApmAgent.monitorEvent("webview_memory_event", category, metric, extra)

        // The write runs on the main dispatcher, the same place where BlackDetectCallback reads
        // and writes this flag.
        CoroutineScope(Dispatchers.Main).launch {
            detect.errorReceived = true
        }
    }

    override fun onImageDecodeOom(webView: WebView?, info: String?) {
        HLogger.tag("HFlutterWebView").d("HFlutterWebView.onImageDecodeOom()  view = [$webView] info = [$info]")
        val category = JSONObject()
        category.put("url", detect.url)
        val metric = JSONObject()
        metric.put("event", "onImageDecodeOom")
        metric.put("message", info)
        val extra = JSONObject()
        ApmAgent.monitorEvent("webview_memory_event", category, metric, extra)
        CoroutineScope(Dispatchers.Main).launch {
            detect.errorReceived = true
        }
    }

    override fun onMemoryPressure(webView: WebView?, pressure: Int, info: String?) {
        HLogger.tag("HFlutterWebView").d("HFlutterWebView.onMemoryPressure()  view = [$webView] pressure = [$pressure] info = [$info]")
        val category = JSONObject()
        category.put("url", detect.url)
        val metric = JSONObject()
        metric.put("event", "onMemoryPressure")
        metric.put("pressure", pressure)
        metric.put("message", info)
        val extra = JSONObject()
        ApmAgent.monitorEvent("webview_memory_event", category, metric, extra)
    }
}
