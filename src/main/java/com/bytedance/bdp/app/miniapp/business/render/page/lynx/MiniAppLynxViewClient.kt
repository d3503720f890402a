/*
 * Receives Lynx page callbacks for a mini app page and mostly logs them. It records when the
 * runtime is ready. It reports the first-load performance metric and each error together with
 * pagePath. When the vConsole switch is on, it also forwards each error to the JS core.
 */
package com.bytedance.bdp.app.miniapp.business.render.page.lynx

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.zenlafen.tasm.LynxError
import com.zenlafen.tasm.LynxPerfMetric
import com.zenlafen.tasm.LynxViewClient
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.extraWeb.control.DebugWebViewControl
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.report.TimeLogger
import org.json.JSONObject

open class MiniAppLynxViewClient constructor(val context: BdpAppContext) : LynxViewClient() {

    companion object {
        private const val TAG = "MiniAppLynxViewClient"
    }

    /**
     * Set to true by onRuntimeReady and never set back to false in this class.
     */
    var isRuntimeReady = false
    /**
     * Assigned by the owner of this client; until then, perf and error reports carry an empty
     * path.
     */
    var pagePath: String = ""

    override fun onPageStart(url: String?) {
        BdpLogger.i(TAG, "onPageStart is called: url=$url")
    }

    override fun onRuntimeReady() {
        isRuntimeReady = true
        BdpLogger.i(TAG, "onRuntimeReady is called")
    }

    override fun onLoadSuccess() {
        BdpLogger.i(TAG, "onLoadSuccess is called")
    }

    override fun onPageUpdate() {
        BdpLogger.i(TAG, "onPageUpdate is called")
    }

    override fun onUpdatePerfReady(perfMetric: LynxPerfMetric?) {
        BdpLogger.i(TAG, "onUpdatePerfReady: metric=$perfMetric")
    }

    override fun onFirstScreen() {
        BdpLogger.i(TAG, "onFirstScreen is called")
    }

    override fun onFirstLoadPerfReady(perfMetric: LynxPerfMetric?) {
        DragEventReporter.reportPerf(context, perfMetric?.toJSONObject(), pagePath)
        BdpLogger.i(TAG, "onFirstLoadPerfReady: metric=$perfMetric")
    }

    override fun onReceivedError(error: LynxError?) {
        // A null error is only logged; nothing is reported or forwarded.
        if (error == null) {
            BdpLogger.e(TAG, "onReceivedError: error is null")
            return
        }

        DragEventReporter.reportError(context, error, pagePath)
        context.getService(TimeLogger::class.java).logError("MiniAppLynxViewClient_onReceivedError", error.toString())
        BdpLogger.e(TAG, "onReceiveError: code=${error.a()}, msg=${error.b()}")

        // The switch check and the send run on an IO pool thread, so this callback returns without
        // waiting for them.
        BdpPool.execute(BdpTask.TaskType.IO) {
            val control = context.getService(DebugWebViewControl::class.java)
            if (control.isVConsoleSwitchOn) {
                val runtimeManager = context.getService(JsRuntimeManager::class.java)
                // The payload holds error.a() under 'code' and error.b() under 'message'. It is
                // sent as '__onLynxError__' with vConsoleWebViewId as the target id, not a Lynx
                // page id.
                val messageData = JSONObject().also {
                    it.put("code", error.a())
                    it.put("message", error.b())
                }.toString()
                runtimeManager.jsBridge?.sendMsgToJsCore("__onLynxError__", messageData, control.vConsoleWebViewId)
            }
        }
    }
}
