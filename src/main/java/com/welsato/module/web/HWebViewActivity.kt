/*
 * Hosts a WebView page whose URL, title, toolbar, loading overlay, landscape video support and
 * back behaviour all come from Intent extras that the companion's launch and launchForResult write
 * and initData reads. initViews uses the flags that initData fills, so those flags only take
 * effect if initData runs first. It then binds the activity as chrome, client and JS bridge
 * callback, loads the URL and starts a 15-second timeout. Page callbacks move the screen between
 * loading, content and error states through the shared loadFailed flag and timeoutDisposable.
 * Activity results are routed by request code to the pending file chooser or to bridge methods.
 */
package com.welsato.module.web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.CustomViewCallback
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.ug.sdk.share.a_2
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.welsato.android.h.parent.R
import com.welsato.android.quality.biz.WebQualityHelper
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.utils.PathUtils
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.module.web.share.api.ViewShareApi
import com.welsato.module.web.share.api.ViewSharePApi
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.basebiz.webview.WebViewAttacher
import com.welsato.parent.module.basebiz.webview.bridge.JsBridgeCallback
import com.welsato.parent.module.basebiz.webview.callback.FullscreenListener
import com.welsato.parent.module.basebiz.webview.callback.WebChromeListener
import com.welsato.parent.module.basebiz.webview.callback.WebViewClientListener
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.permission.HPermission
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.model.DownloadInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.android.synthetic.main.web_activity_hweb_view.*
import org.json.JSONArray
import org.json.JSONObject

/**
 * Http Web 页面
 */
open class HWebViewActivity : BaseParentActivity(), WebChromeListener, WebViewClientListener,
    FullscreenListener, JsBridgeCallback {

    // 选择文件回调
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Kept from onShowCustomView so onHideCustomView can tell the WebView its fullscreen view was
     * removed.
     */
    private var customViewCallback: CustomViewCallback? = null
    private var showLoadingLayer = false
    /**
     * Set by showLoadError and cleared only by onReload; while true, onPageFinished leaves the
     * error view in place instead of showing content.
     */
    private var loadFailed = false
    private var supportVideoFullScreen = false
    /**
     * Timer from startTimeout; disposed when a page finishes, when a new timer starts and in
     * onDestroy.
     */
    private var timeoutDisposable: Disposable? = null
    private var showToolbar = true
    /**
     * Slide flag requested through setSlideable; updateSlideable combines it with the WebView's
     * history.
     */
    private var slideable = true

    /**
     * showLoadingView checks the same useTeaAgent flag and does nothing when it is false.
     */
    override fun getLayoutId(): Int {
        if (useTeaAgent) {
            return R.layout.web_activity_hweb_view
        } else {
            return R.layout.web_privacy_activity
        }
    }

    override fun initViews() {
        super.initViews()
        toolbar?.visibility = if (showToolbar) View.VISIBLE else View.GONE
        showLoadingView(showLoadingLayer)
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(view: View) {
                onBackPressed()
            }
        })
        bindWebViewCallbacks()
        // refresh = true reports this first load to WebQualityHelper; onReload passes false so
        // reloads are not reported again.
        loadWebUrl(refresh = true)
        // Lets a long press on the WebView reach onCreateContextMenu; onDestroy unregisters it.
        registerForContextMenu(webview)
    }

    override fun obtainLoadTargetView(): View? {
        return webview
    }

    override fun initData() {
        val intent = intent
        title = intent.getStringExtra(EXTRA_TITLE)
        showToolbar = intent.getBooleanExtra(EXTRA_TOOLBAR, true)
        showLoadingLayer = intent.getBooleanExtra(EXTRA_LOADING_LAYER, false)
        supportVideoFullScreen = intent.getBooleanExtra(EXTRA_SUPPORT_VIDEO_FULL_LAND, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The bridge gets the first chance at the item and super is asked only when the bridge did
        // not handle it; the result is true if either handled it.
        val handle = webview?.bridgeMethod?.handleMenuItem(item) ?: false
        if (!handle && !super.onOptionsItemSelected(item)) {
            return false
        }
        return true
    }

    override fun getNavigationBarTitle(): String {
        // Empty when no title extra was passed; onReceivedTitle treats a blank value as permission
        // to use the page's own title.
        return intent.getStringExtra(EXTRA_TITLE) ?: ""
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View?,
        menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        // The hit test describes the element under the last touch; for image types its extra holds
        // the image URL.
        val hintTextResult = webview.hitTestResult
        when (hintTextResult.type) {
            WebView.HitTestResult.IMAGE_TYPE, WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.web_save_image_text))
                    .setOnMenuItemClickListener(object :
                        MenuItem.OnMenuItemClickListener {
                        override fun onMenuItemClick(item: MenuItem): Boolean {
                            download(hintTextResult.extra)
                            return true
                        }
                    })
                // The cancel item's listener returns false, so the click is not reported as
                // consumed and the menu just closes.
                menu.add(Menu.NONE, 2, Menu.FIRST, getString(R.string.web_cancel_text))
                    .setOnMenuItemClickListener(NoOpMenuItemListener)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so a caller that used launchForResult receives RESULT_OK when this
        // page closes.
        setResult(Activity.RESULT_OK)
        JsbridgeEventHelper.sendEvent("view.resume", null, webview as WebView)
    }

    override fun onPause() {
        super.onPause()
        JsbridgeEventHelper.sendEvent("view.pause", null, webview as WebView)
    }

    override fun onDestroy() {
        // Listeners and the timer are released before the WebView is destroyed so no late callback
        // reaches the finished activity.
        webview.webViewCallback = null
        webview.webViewUpdateListener = null
        timeoutDisposable?.dispose()
        unregisterForContextMenu(webview)
        filePathCallback = null
        webview.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        val list: WebBackForwardList = webview.copyBackForwardList()
        // currentIndex above 0 means earlier history exists: after going from page A to B the
        // index is 1 and back returns to A; on A it is 0 and the else branch runs.
        val currentItem = list.currentIndex
        if (currentItem > 0) {
            toolbar?.menu?.clear()
            webview.goBack()
        } else {
            // The page is told about the back press at its root before the activity decides
            // whether to finish.
            webview.bridgeMethod.notifyBackPressed()
            // Defaults to true, so a missing extra finishes the activity.
            val finishOnBackPressed = intent.getBooleanExtra(EXTRA_FINISH_ON_BACKPRESSED, true)
            if (finishOnBackPressed) {
                super.onBackPressed()
            } else {
                // Otherwise the page may consume the press; a null or false answer still finishes.
                val consumed = webview?.bridgeMethod?.consumeBackPressed()
                if (consumed != true) {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also passed to a_2.a before local handling.
        a_2.a(requestCode, resultCode, data)
        // Stays null unless a file chooser returned successfully; null sent to the file callback
        // tells the WebView the selection was cancelled.
        var result: Array<Uri>? = null
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_FILE_CHOOSER -> {
                    result =
                        WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                }
                REQUEST_START_VR -> {
                    val bridgeMethod = webview.bridgeMethod
                    // Missing URL extras are passed on as empty strings.
                    bridgeMethod.setPageUrls(
                        data?.getStringExtra("front_page_url") ?: "",
                        data?.getStringExtra("back_page_url") ?: "")
                }
                REQUEST_CONFIRM_PAYMENT -> {
                    // False when data is null or carries no result extra.
                    val paymentResult = data?.getBooleanExtra("result", false) ?: false
                    webview.bridgeMethod.onConfirmResult(paymentResult)
                }
                REQUEST_SCAN -> {
                    val scanResult = data?.getStringExtra("extra_scan_result")
                    webview.bridgeMethod.onScanResult(scanResult)
                }
            }
        } else {
            // A cancelled scan still reports null so the page is not left waiting.
            if (REQUEST_SCAN == requestCode) {
                webview.bridgeMethod.onScanResult(null)
            }
        }
        // Any pending file chooser callback is answered on every result and then cleared, which
        // lets onShowFileChooser accept the next request.
        filePathCallback?.onReceiveValue(result)
        filePathCallback = null
    }

    override fun onReload() {
        // Clearing the flag lets the next onPageFinished show content again.
        loadFailed = false
        showLoadingView(showLoadingLayer)
        loadWebUrl(refresh = false)
        toolbar?.visibility = if (showToolbar) View.VISIBLE else View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        showRetryLoading()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The timer is cancelled even for a failed load so it cannot show the error a second time.
        timeoutDisposable?.dispose()
        if (loadFailed) {
            return
        }
        showRetryContent()
        // History may have changed, so the swipe setting is recomputed.
        updateSlideable()
    }

    override fun onReceivedRequestError(
        view: WebView?,
        request: WebResourceRequest?,
        e: WebResourceError?
    ) {
        showLoadError()
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?,
        failingUrl: String?) {
        showLoadError()
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest,
        errorResponse: WebResourceResponse) {
        super<WebViewClientListener>.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onFullscreenChanged(view: WebView, fullscreen: Boolean) {
        // Fullscreen changes after the activity starts finishing are ignored.
        if (isDestroyed || isFinishing) return

        showLoadingView(fullscreen)
    }

    /**
     * The toolbar is forced visible on error even when the extras hid it, so the back arrow stays
     * reachable.
     */
    private fun showLoadError() {
        toolbar?.visibility = View.VISIBLE
        showLoadingView(false)
        showRetryError("")
        loadFailed = true
    }

    override fun showRetryError(errorMsg: String) {
        // Does nothing when the base class provides no load view.
        load?.showNetErrorStatus(errorMsg)
    }

    override fun onEnabledChanged(enabled: Boolean) {}
    override fun onReceivedTitle(title: String?) {
        if (getNavigationBarTitle().isBlank() && !title.isNullOrBlank() && !title.startsWith(
                "http")) {
            toolbar?.setToolbarTitle(title)
        }
    }

    override fun onPageUrlChanged(url: String?) {
        showToast(url)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // Only one chooser may be pending; returning false refuses a second request while the
        // first is unanswered.
        if (this.filePathCallback != null) {
            return false
        }
        this.filePathCallback = filePathCallback
        // A null intent falls through to return false without starting anything.
        val chooserIntent = fileChooserParams?.createIntent()
        if (chooserIntent != null) {
            try {
                startActivityForResult(chooserIntent, REQUEST_FILE_CHOOSER)
                return true
            } catch (e: Exception) {
                HLogger.tag("HWebViewActivity").e(e) {
                    "HWebViewActivity onShowFileChooser, start file chooser fail"
                }
                // Cleared on failure so later chooser requests are not refused.
                this.filePathCallback = null
                return false
            }
        }
        return false
    }

    /**
     * Hides the WebView and shows the video view in the container; in landscape mode it also goes
     * immersive, drops the toolbar and divider and keeps the screen on.
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        HLogger.tag("HWebViewActivity").i { "HWebViewActivity.onShowCustomView: $view" }
        customViewCallback = callback
        webview.visibility = View.GONE
        if (supportVideoFullScreen) {
            setImmerse()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            toolbar?.visibility = View.GONE
            divide_layout.visibility = View.GONE
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        fl_video_container.visibility = View.VISIBLE
        fl_video_container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onHideCustomView() {
        HLogger.tag("HWebViewActivity").i { "HWebViewActivity.onHideCustomView" }
        // The restore branch always sets portrait, not the orientation held before fullscreen.
        customViewCallback?.onCustomViewHidden()
        if (supportVideoFullScreen) {
            StatusBarUtils.setLightMode(this)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            toolbar?.visibility = View.VISIBLE
            divide_layout.visibility = View.VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        fl_video_container.removeAllViews()
        fl_video_container.visibility = View.GONE
        webview.visibility = View.VISIBLE
    }

    override fun onArrayResult(checkKey: String, elements: JSONArray) {
        super<JsBridgeCallback>.onArrayResult(checkKey, elements)
    }

    override fun onBridgeEvent() {
        super<JsBridgeCallback>.onBridgeEvent()
    }

    override fun onResult(type: String, result: String) {
    }

    override fun setSlideable(slideable: Boolean) {
        this.slideable = slideable
        updateSlideable()
    }

    private fun updateSlideable() {
        // Sliding is allowed only when there is no back history and the page has not disabled it;
        // after one navigation canGoBack is true, so a swipe cannot close the page while back
        // steps remain.
        if (webview.canGoBack() || !slideable) {
            super.setSlideable(false)
        } else {
            super.setSlideable(true)
        }
    }

    /**
     * The activity serves as chrome callback, client callback, update listener and JS callback;
     * onDestroy clears the client callback and update listener.
     */
    private fun bindWebViewCallbacks() {
        webview.chromeCallback = this
        webview.webViewCallback = this
        webview.webViewUpdateListener = this
        webview.bridgeMethod.registerJsCallback(this)
        webview.bridgeMethod.registerShareBridgeApi(ViewShareApi)
        webview.bridgeMethod.registerSharePBridgeApi(ViewSharePApi)
        webview.isVerticalScrollBarEnabled = false
        WebViewAttacher.attach(this)
    }

    private fun showLoadingView(show: Boolean) {
        if (!useTeaAgent) {
            return
        }
        if (show) {
            // Reusing the old controller avoids building a second one each time the overlay is
            // shown.
            sdv_loading_view.controller =
                Fresco.newDraweeControllerBuilder().setOldController(sdv_loading_view.controller)
                    .setUri(
                        UriUtil.getUriForResourceId(R.drawable.basebiz_page_loading))
                    .setAutoPlayAnimations(true).build()
            ll_page_loading.visibility = View.VISIBLE
        } else {
            ll_page_loading.visibility = View.GONE
        }
    }

    /**
     * Without a URL extra nothing loads and no timer starts. The order is: timing starts, the
     * first load is reported, the page loads, tracking params are added, then the timeout starts.
     */
    private fun loadWebUrl(refresh: Boolean) {
        val url = intent.getStringExtra(EXTRA_CONTENT_URL)
        if (url != null) {
            HLogger.tag("HWebViewActivity").i { "HWebViewActivity.loadWebUrl: $url" }
            TimeTracker.startTrack("web_url_loaded")
            if (refresh) {
                WebQualityHelper.onLoadUrl(url)
            }
            webview.loadUrl(url)
            addTrackerParams(url)
            startTimeout()
        }
    }

    // 超时后隐藏 loading 并显示错误页
    private fun startTimeout() {
        // Disposing first keeps only one timer running across reloads.
        timeoutDisposable?.dispose()
        // After 15 seconds the overlay is hidden and the error shown, but loadFailed is not set,
        // so a later onPageFinished can still replace the error with content.
        timeoutDisposable =
            Observable.timer(LOADING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Long> {
                    showLoadingView(false)
                    showRetryError("")
                })
    }

    private fun download(url: String?) {
        if (url == null) {
            return
        }
        HLogger.tag("HWebViewActivity").i { "HWebViewActivity download" }

        val savePath = HPath.system().getExternalImagePath()
        // The name comes from the URL's hash, so the same URL always saves to the same file: a
        // hash of -12345 or 12345 both give "12345.jpeg".
        val imageName = "${abs(url.hashCode())}.jpeg"
        HPermission.with(this@HWebViewActivity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE).apply {
            Downloader.with(this@HWebViewActivity).url(url).name(imageName)
                .monitorScene("webview").savePath(savePath).mainThreadListener(object :
                    AbsDownloadListener() {
                    override fun onSuccessed(entity: DownloadInfo?) {
                        super.onSuccessed(entity)
                        HLogger.tag("HWebViewActivity").i {
                            "HWebViewActivity download, success path is $this"
                        }
                        HToast.show(R.string.web_save_image_success_text)
                        // The full saved path is passed so the gallery can pick up the new image.
                        PathUtils.updateGallery(this@HWebViewActivity,
                            "$savePath${File.separator}$imageName")
                    }
                }).download()
        }
    }

    override fun getPageInfo(): PageInfo? {
        // Created once and reused for every later call.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("webview")
        }
        return curPageInfo
    }

    override fun enterEventName(): String {
        return "h5_page_enter"
    }

    override fun stayEventName(): String {
        return "h5_page_stay"
    }

    private fun addTrackerParams(url: String) {
        var trackerParams: JSONObject? = null
        try {
            // A tracker_info query value such as {"from":"home"} is parsed as JSON and its fields
            // added to the page info; malformed JSON is logged and skipped.
            val json = Uri.parse(url).getQueryParameter("tracker_info")
            if (json != null) {
                trackerParams = JSONObject(json)
            }
        } catch (e: Exception) {
            HLogger.tag("HWebViewActivity").e(e)
        }
        if (trackerParams != null) {
            pageInfo?.addParams(trackerParams)
        }
        // The URL is added whether or not tracker params were found.
        pageInfo?.addParams("url", url)
    }

    override fun onPageLoaded() {
        val loadTime = TimeTracker.endTrack("web_url_loaded")
        log("web_url_loaded", null, "url" to Uri.parse(webview.originalUrl)
            .buildUpon().clearQuery().build().toString(), "load_time" to loadTime)
    }

    /**
     * Returns false for the cancel item, so the click is not marked as handled.
     */
    private object NoOpMenuItemListener : MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                return false
            }
    }
    companion object {
        /**
         * Keys shared by the launch helpers and initData; a change on one side must match the
         * other.
         */
        private val EXTRA_CONTENT_URL = "extra_content_url"
        private val EXTRA_TOOLBAR = "extra_toolbar"
        private val EXTRA_SUPPORT_VIDEO_FULL_LAND = "support_video_full_land"
        /**
         * Seconds that startTimeout waits before showing the error view.
         */
        private val LOADING_TIMEOUT_SECONDS = 15L
        // 选择文件
        private val REQUEST_FILE_CHOOSER = 10001
        private val REQUEST_START_VR = 10002
        private val REQUEST_CONFIRM_PAYMENT = 10003
        // 扫码
        private val REQUEST_SCAN = 10004

        // 按下返回键是否 finish Activity
        private val EXTRA_FINISH_ON_BACKPRESSED = "is_finish_on_back_pressed"

        // 显示加载 loading
        private val EXTRA_LOADING_LAYER = "loading_layer"
        private val EXTRA_TITLE = "title"

        /**
         * Starts the page with every option set explicitly by the caller.
         */
        fun launch(
            context: Context,
            contentUrl: String,
            title: String?,
            showToolbar: Boolean,
            supportVideoFullLand: Boolean,
            finishOnBackPressed: Boolean,
            showLoadingLayer: Boolean
        ) {
            val intent = Intent(context, HWebViewActivity::class.java)
            intent.putExtra(EXTRA_CONTENT_URL, contentUrl)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_TOOLBAR, showToolbar)
            intent.putExtra(EXTRA_SUPPORT_VIDEO_FULL_LAND, supportVideoFullLand)
            intent.putExtra(EXTRA_FINISH_ON_BACKPRESSED, finishOnBackPressed)
            intent.putExtra(EXTRA_LOADING_LAYER, showLoadingLayer)
            context.startActivity(intent)
        }

        /**
         * Leaves out the video and back-press extras, so the activity reads them as false and
         * true, and receives RESULT_OK from onResume.
         */
        fun launchForResult(
            activity: Activity,
            contentUrl: String,
            requestCode: Int,
            title: String?,
            showToolbar: Boolean,
            showLoadingLayer: Boolean
        ) {
            val intent = Intent(activity, HWebViewActivity::class.java)
            intent.putExtra(EXTRA_CONTENT_URL, contentUrl)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_TOOLBAR, showToolbar)
            intent.putExtra(EXTRA_LOADING_LAYER, showLoadingLayer)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
