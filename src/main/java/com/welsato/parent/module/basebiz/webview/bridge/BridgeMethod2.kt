package com.welsato.parent.module.basebiz.webview.bridge

import android.Manifest
import android.view.MenuItem
import android.webkit.WebView
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.widget.dialog.ChoiceItemBottomDialog
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.pay.api.callback.CallbackEvent
import com.welsato.parent.module.permission.HPermission
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import com.welsato.common.base.log.HLogger

/**
 * The native side of one web view's JS bridge: holds the view (weakly) that it serves, loads pages
 * into it, is reset when the view is recycled, and answers the page's bridge calls (a toast, a
 * confirm alert, a choice sheet, saving an image, a calendar event, a share through the share
 * bridges that the page host hands in) through the call's callback or the page's "callback" event.
 */
class BridgeMethod2 {
    private var webViewRef: WeakReference<WebView>? = null
    private var isNewQuestionCard = false
    private var isFromDevice = false

    /** The view this bridge serves; null once it is gone. */
    val webView: WebView?
        get() = webViewRef?.get()

    fun setWebView(webView: WebView?) {
        webViewRef = webView?.let { WeakReference(it) }
        if (webView != null) servedRef = WeakReference(webView)
    }

    /** The last view this bridge served, kept while a recycled view waits in a cache. */
    private var servedRef: WeakReference<WebView>? = null

    /** The page hosts that listen to this page's bridge events (HBaseWebFragment). */
    val callbacks = mutableListOf<BridgeCallback>()

    /** The view that hosts the page; its bridge methods may ask it about the page (isHomeTab). */
    var host: HomeTabProvider? = null
        private set

    fun registerHost(host: HomeTabProvider) {
        this.host = host
    }

    fun addCallback(callback: BridgeCallback) {
        if (callback !in callbacks) callbacks.add(callback)
    }

    /** Binds the bridge to the web view that a holder shows, with that view's page flags. */
    fun updateWebView(webView: HWebView) {
        setWebView(webView)
        onReset(webView.isNewQuestionCardUrl, webView.isFromDevice)
    }

    /** Forgets what the last page set up; the flags say what the next page shows. */
    fun onReset(isNewQuestionCardUrl: Boolean, isFromDevice: Boolean) {
        isNewQuestionCard = isNewQuestionCardUrl
        this.isFromDevice = isFromDevice
        callbacks.clear()
        jsCallbacks.clear()
    }

    fun loadUrl(url: String) {
        webViewRef?.get()?.loadUrl(url)
    }

    /**
     * The view that the bridge served is gone or destroyed (or it never served one), so the view
     * must not be reused. A recycled view (reset, its bridge not holding it) is not broken.
     */
    fun broken(): Boolean = (servedRef?.get() as? HWebView)?.isDestroyed() ?: (servedRef?.get() == null)

    /** A short toast with the page's text; the call is answered once the toast hides. */
    @BridgeMethod(value = "app.toast", privilege = "public")
    fun appToast(@BridgeContext bridgeContext: IBridgeContext, @BridgeParam("content") content: String) {
        HToast.show(ToastRequestConfigurer(content, bridgeContext))
    }

    /**
     * An alert with two buttons; each button's "onClick" comes back to the page as a "callback"
     * event when it is pressed.
     */
    @BridgeMethod(value = "app.showConfirmAlert", privilege = "public")
    fun showConfirmAlert(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("title") title: String,
        @BridgeParam("message") message: String,
        @BridgeParam("leftBtn") leftBtn: JSONObject,
        @BridgeParam("rightBtn") rightBtn: JSONObject
    ) {
        val activity = bridgeContext.activity
        val view = bridgeContext.webView
        if (activity == null || view == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("cannot access to activity"))
            return
        }
        HAlert.show(activity, ShowConfirmAlertAction(view, title, message, leftBtn, rightBtn))
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    /**
     * A bottom sheet with the page's items ({"title", "onClick"}) and a cancel entry; the chosen
     * item's "onClick", or the call's "onClick" for cancel, comes back as a "callback" event.
     */
    @BridgeMethod(value = "app.showChoiceItems", privilege = "public")
    fun showChoiceItems(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("title") title: String,
        @BridgeParam("items") items: JSONArray,
        @BridgeParam("onClick") onClick: String
    ) {
        val activity = bridgeContext.activity
        val view = bridgeContext.webView
        if (activity == null || view == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("cannot access to activity"))
            return
        }
        val builder = ChoiceItemBottomDialog.Builder()
        if (title.isNotEmpty()) {
            builder.addTitle(title)
        }
        for (i in 0 until items.length()) {
            builder.addChoiceItem(ChoiceItemBottomDialog.ChoiceItem(i, items.getJSONObject(i).optString("title")))
        }
        builder.addCancelItem(ChoiceItemBottomDialog.ChoiceItem(R.string.basebiz_cancel, activity.getString(R.string.basebiz_cancel)))
        builder.build(activity).setChoiceInvoker(ChoiceItemHandler(view, items, onClick)).show()
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }

    /**
     * Saves an image (a url, else base64 data) to the camera folder with the loading dialog on
     * meanwhile; answers {"success": true|false}.
     */
    @BridgeMethod(value = "app.saveImage", privilege = "public")
    fun saveImage(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("url") url: String,
        @BridgeParam("base64") base64: String
    ) {
        val activity = bridgeContext.activity
        if (activity == null) {
            SendFailureCallback(bridgeContext).invoke()
            return
        }
        ImageSaver.saveImage(activity, url, base64, SendSuccessCallback(bridgeContext), SendFailureCallback(bridgeContext))
    }

    /** Adds an event to the calendar once the calendar permissions are given. */
    @BridgeMethod(value = "app.addCalendarEvent", privilege = "public")
    fun addCalendarEvent(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("startTime") startTime: Long,
        @BridgeParam("endTime") endTime: Long,
        @BridgeParam("alarmTime") alarmTime: Long,
        @BridgeParam("title") title: String,
        @BridgeParam("note") note: String
    ) {
        val activity = bridgeContext.activity
        if (activity == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("cannot access to activity"))
            return
        }
        HPermission.with(activity)
            .permissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
            .onDenied(PermissionResultCallback(bridgeContext))
            .apply(CalendarInsertAction(bridgeContext, startTime, endTime, alarmTime, title, note))
    }

    /** The page host's callbacks (HWebViewActivity) and the share bridges that it hands in. */
    val jsCallbacks = mutableListOf<JsBridgeCallback>()
    var shareBridgeApi: ShareBridgeApi? = null
        private set
    var sharePBridgeApi: SharePBridgeApi? = null
        private set

    fun registerJsCallback(callback: JsBridgeCallback) {
        if (callback !in jsCallbacks) jsCallbacks.add(callback)
    }

    fun registerShareBridgeApi(api: ShareBridgeApi) {
        shareBridgeApi = api
    }

    fun registerSharePBridgeApi(api: SharePBridgeApi) {
        sharePBridgeApi = api
    }

    /** The page's share, handed on to the share bridge that the page host handed in. */
    @BridgeMethod(value = "view.callNativeShare", privilege = "public")
    fun callNativeShare(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("type") type: String,
        @BridgeParam("showDialog") showDialog: Int,
        @BridgeParam("platform") platform: JSONArray,
        @BridgeParam("content") content: String,
        @BridgeParam("successCallbackId") successCallbackId: String,
        @BridgeParam("failCallbackId") failCallbackId: String
    ) {
        shareBridgeApi?.callNativeShare(bridgeContext, type, showDialog, platform, content, successCallbackId, failCallbackId)
    }

    /** The page's share through the app's own panel, handed on to the panel share bridge. */
    @BridgeMethod(value = "view.callNativeShare2", privilege = "public")
    fun callNativeShare2(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("type") type: String,
        @BridgeParam("platform") platform: JSONArray,
        @BridgeParam("content") content: String,
        @BridgeParam("dimBackground") dimBackground: Boolean
    ) {
        sharePBridgeApi?.callNativeShare(bridgeContext, type, platform, content, dimBackground)
    }

    /** The page sets no toolbar menu items through this bridge, so no item is the page's. */
    fun handleMenuItem(item: MenuItem): Boolean = false

    /** The page hears of a back press at the root of its history as a "view.onBackPressed" event. */
    fun notifyBackPressed() {
        webView?.let { JsbridgeEventHelper.sendEvent("view.onBackPressed", null, it) }
    }

    /** Whether the page keeps the back press for itself; it has no call here to ask for it. */
    fun consumeBackPressed(): Boolean = false

    /** The pages that the VR capture screen made, for the page, as a "view.onPageUrls" event. */
    fun setPageUrls(frontPageUrl: String, backPageUrl: String) {
        sendResult("view.onPageUrls", JSONObject().put("front_page_url", frontPageUrl).put("back_page_url", backPageUrl))
    }

    /** The payment confirmation's answer, for the page, as a "view.onConfirmResult" event. */
    fun onConfirmResult(result: Boolean) {
        sendResult("view.onConfirmResult", JSONObject().put("result", result))
    }

    /** The scanned text (null when the scan was left), for the page, as a "view.onScanResult" event. */
    fun onScanResult(result: String?) {
        sendResult("view.onScanResult", JSONObject().put("result", result ?: JSONObject.NULL))
    }

    private fun sendResult(event: String, params: JSONObject) {
        webView?.let { JsbridgeEventHelper.sendEvent(event, params, it) }
    }

    /** Whether the page in the view has finished loading (HWebView's client sets it). */
    var loadComplete = false

    /** Whether data has been posted to the page since it loaded. */
    private var used = false

    fun isLoadComplete(): Boolean = loadComplete

    fun isUsed(): Boolean = used

    /** The card fragments' callback: the page's check results and its enabled state. */
    fun setCallback(callback: JsBridgeCallback) {
        registerJsCallback(callback)
    }

    fun setJsBridgeCallback(callback: JsBridgeCallback) {
        registerJsCallback(callback)
    }

    /**
     * Sends the page its data as the event [event] ({"type": page, "data": data}, as the H5 pages
     * take a BridgeMessage); [markUsed] marks the view as used, so it is not handed out as a fresh
     * preloaded one.
     */
    fun postData(page: H5Page, data: JSONObject, markUsed: Boolean, event: String, log: Boolean) {
        val view = webView ?: return
        val message = BridgeMessage(page).apply { setData(data) }.toJson()
        if (markUsed) used = true
        if (log) HLogger.tag("module-biz").i { "postData $event to ${page.page}" }
        JsbridgeEventHelper.sendEvent(event, message, view)
    }

    /**
     * Loads [url] unless the view already shows it completely; true when it does (the caller can
     * render at once), false when the load has started.
     */
    fun reload(url: String): Boolean {
        if (loadComplete && webView?.url == url) return true
        loadComplete = false
        loadUrl(url)
        return false
    }

    companion object {
        /** A payment's event reaches the page as its "callback" event. */
        fun sendPayCallback(bridgeMethod: BridgeMethod2, view: HWebView, event: CallbackEvent, callbackId: String, resultCode: Int) {
            val params = JSONObject()
                .put("callbackId", callbackId)
                .put("resultCode", resultCode)
                .put("code", event.event.code)
                .put("success", event.isSuccessful)
            JsbridgeEventHelper.sendEvent("callback", params, view)
        }

        /** A payment's error reaches the page as its "callback" event, marked failed. */
        fun sendPayError(bridgeMethod: BridgeMethod2, view: HWebView, throwable: Throwable, callbackId: String, resultCode: Int) {
            val params = JSONObject()
                .put("callbackId", callbackId)
                .put("resultCode", resultCode)
                .put("success", false)
                .put("message", throwable.message ?: "")
            JsbridgeEventHelper.sendEvent("callback", params, view)
        }
    }
}
