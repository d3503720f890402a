package com.tt.miniapp.extraWeb.control

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.bytedance.bdp.appbase.service.protocol.inner.InnerService
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.thread.MainThreadRunner
import org.json.JSONObject

/**
 * The modal web views that a mini-app opens over its page: each is a web view laid over the
 * content of the activity that shows the app, known by an id that the script names to show, hide
 * or close it. A back press closes the top one that shows.
 */
class ModalWebViewControl(context: MiniAppContext) : ContextService<MiniAppContext>(context) {

    interface ModalOpenCallback {
        fun onResult(success: Boolean, errCode: Int, errMsg: String?, modalWebViewId: Int)
    }

    interface ModalShowStateCallback {
        fun onResult(success: Boolean)
    }

    private val webViews = LinkedHashMap<Int, WebView>()
    private var nextId = 1

    /** params: the script's JSON, whose "url" (or else "path") the web view loads. */
    fun openModalWebView(params: String, callback: ModalOpenCallback) {
        val json = try { JSONObject(params) } catch (e: Exception) { JSONObject() }
        val url = json.optString("url").ifEmpty { json.optString("path") }
        if (url.isEmpty()) {
            callback.onResult(false, InnerService.PATH_AND_URL_EMPTY, "url and path are empty", InnerService.INVALID_WEB_VIEW_ID)
            return
        }
        MainThreadRunner.runOnUIThread {
            val content = appContext.currentActivity?.findViewById<ViewGroup>(android.R.id.content)
            if (content == null) {
                callback.onResult(false, InnerService.LOAD_FAIL, "no page to show it on", InnerService.INVALID_WEB_VIEW_ID)
                return@runOnUIThread
            }
            val webView = WebView(content.context)
            content.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // "hide": 1 opens it hidden, to be shown later by its id
            if (json.optInt("hide") == 1) webView.visibility = View.GONE
            webView.loadUrl(url)
            val id = nextId++
            synchronized(webViews) { webViews[id] = webView }
            callback.onResult(true, 0, null, id)
        }
    }

    fun closeModalWebView(modalWebViewId: Int): Boolean {
        val webView = synchronized(webViews) { webViews.remove(modalWebViewId) } ?: return false
        MainThreadRunner.runOnUIThread {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        return true
    }

    fun operateModalWebViewShowState(webViewId: Int?, isSwitchON: Boolean, callback: ModalShowStateCallback) {
        val webView = webViewId?.let { synchronized(webViews) { webViews[it] } }
        if (webView == null) {
            callback.onResult(false)
            return
        }
        MainThreadRunner.runOnUIThread {
            webView.visibility = if (isSwitchON) View.VISIBLE else View.GONE
            callback.onResult(true)
        }
    }

    /** Takes the back press when a modal web view shows: the top one that shows closes. */
    fun onBackPressed(exitType: Int): Boolean {
        val shown = synchronized(webViews) { webViews.entries.lastOrNull { it.value.visibility == View.VISIBLE } } ?: return false
        return closeModalWebView(shown.key)
    }

    override fun onDestroy() {
        synchronized(webViews) { webViews.keys.toList() }.forEach { closeModalWebView(it) }
    }
}
