/*
 * Extends InnerWebView into a web view that sets up settings and the user agent, installs its own
 * chrome and page clients, binds a JS bridge, and forwards page, chrome and memory events to
 * listeners that a host sets. Both constructors run the same set-up in a fixed order: settings,
 * chrome client, page client (wrapped by RenderProcessGoneHandler), bridge registration, then the
 * memory extension. bridgeMethod is shared state: URL loads can go through it, page start and
 * finish flip its loadComplete flag, detach unbinds it, attach rebinds it, and destroy unregisters
 * it. Touch handling can stop an ancestor CoordinatorLayout from taking gestures. Most methods
 * open with a PatchProxy.proxy check, and when that reports isSupported the rest of the body is
 * skipped.
 */
package com.welsato.parent.module.basebiz.webview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.bytedance.bytewebview.InnerWebView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.lynx.webview.extension.TTWebViewExtension
import com.bytedance.lynx.webview.glue.IWebViewExtension
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.example.webview.RenderProcessGoneHandler
import com.welsato.common.base.AppInfos
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.NCConfig
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.util.SchemeHandler
import com.welsato.parent.module.basebiz.webview.bridge.BridgeMethod2
import com.welsato.parent.module.basebiz.webview.callback.FullscreenListener
import com.welsato.parent.module.basebiz.webview.callback.WebChromeCallback
import com.welsato.parent.module.basebiz.webview.callback.WebChromeListener
import com.welsato.parent.module.basebiz.webview.view.PageLoadingLifeCycle
import com.welsato.parent.module.basebiz.webview.callback.WebViewClientListener
import com.welsato.parent.module.basebiz.webview.track.LoadStage
import com.welsato.parent.module.basebiz.webview.track.PageLoadTracker

open class HWebView : InnerWebView {

    /**
     * Created with the view and registered with JsBridgeManager in initJsBridge, then unregistered
     * in destroy. Its loadComplete flag tracks the current page load.
     */
    val bridgeMethod = BridgeMethod2()
    /**
     * Host listener for page events. resetResources sets it to null, so a host must set it again
     * after the view is detached and reattached.
     */
    var webViewCallback: WebViewClientListener? = null
    /**
     * Host listener for chrome events. It hears title, custom-view and file-chooser events before
     * webChromeCallback, and resetResources clears it.
     */
    var chromeCallback: WebChromeListener? = null
    private var webChromeCallback: WebChromeCallback? = null
    private var pageLoadingLifeCycle: PageLoadingLifeCycle? = null
    var webViewUpdateListener: FullscreenListener? = null
    /**
     * Called after the framework's own onSizeChanged, with the new width and height followed by
     * the old ones. It is cleared in destroy and in resetResources.
     */
    var onSizeChanged: ((w: Int, h: Int, ow: Int, oh: Int) -> Unit)? = null
    /**
     * True once the current gesture got ACTION_CANCEL while bottom-sheet handling is off. The next
     * ACTION_DOWN sets it back to false, and mockManualTouchUpAfterCancel reads it.
     */
    private var hasTouchCancelOnShouldNotFindBottomSheet = false
    /**
     * The listener installed in setExtension reads this at each memory event, so it can be set or
     * replaced at any time after construction. When it is null, the event is dropped.
     */
    var memoryEventListener: IWebViewExtension.MemoryEventListener? = null
    /**
     * isNewQuestionCardUrl and isFromDevice are only passed to bridgeMethod.onReset from
     * resetResources.
     */
    var isNewQuestionCardUrl = false
    var isFromDevice = false

    /**
     * Volatile, so a read from another thread sees the value that destroy sets. Nothing sets it
     * back to false.
     */
    @Volatile
    private var isDestroyed = false
    fun isDestroyed() = isDestroyed

    /** A page host's chrome callback, told beside chromeCallback. */
    fun setChromeCallback(callback: WebChromeCallback) {
        webChromeCallback = callback
    }

    fun setPageLoadingLifeCycle(lifeCycle: PageLoadingLifeCycle) {
        pageLoadingLifeCycle = lifeCycle
    }

    /**
     * The property initializers above have already run when this body starts.
     * isShouldFindBottomSheet is set last, which overrides its false initializer.
     */
    constructor(context: Context) : super(context) {
        setEnableIntercept(true)
        configWebSettings()
        setChromeClient()
        setWebViewClient()
        initJsBridge()
        setExtension()
        isShouldFindBottomSheet = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setEnableIntercept(true)
        configWebSettings()
        setChromeClient()
        setWebViewClient()
        initJsBridge()
        setExtension()
        isShouldFindBottomSheet = true
    }

    private fun initJsBridge() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12748).isSupported){
            return
        }
        // Registers the JS interface first and then binds bridgeMethod to this view. destroy
        // undoes the registration with unregisterJsBridgeWithWebView.
        JsBridgeManager.delegateJavaScriptInterface(this)
        JsBridgeManager.registerJsBridgeWithWebView(bridgeMethod, this)

        // The bridge's view reference is set here and again in onAttachedToWindow, because
        // resetResources clears it on every detach.
        bridgeMethod.setWebView(this)
    }

    override fun destroy() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12759).isSupported){
            return
        }
        // Set before super.destroy, so any code that checks isDestroyed during teardown already
        // sees true.
        isDestroyed = true
        super.destroy()
        onSizeChanged = null
        // The bridge is unregistered after the WebView is destroyed, and then the same reset as
        // detach runs. For an attached view, the reset can therefore run twice.
        JsBridgeManager.unregisterJsBridgeWithWebView(bridgeMethod, this)
        resetResources()
    }

    private fun configWebSettings() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12750).isSupported){
            return
        }
        // settings is null-checked, so with no settings object nothing here is applied, including
        // the user agent.
        settings?.run {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            // Together with loadWithOverviewMode, this lets a page's viewport meta tag set its
            // width and zooms out other pages to fit the screen width.
            useWideViewPort = true
            domStorageEnabled = true
            allowFileAccess = true
            databaseEnabled = true
            blockNetworkImage = false
            loadWithOverviewMode = true
            javaScriptEnabled = true
            // Lets media start playing from script without a tap.
            mediaPlaybackRequiresUserGesture = false
            savePassword = false
            // mixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
            // some HTTP content, such as images.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // The default user agent gets one space and then the app fields joined by a pipe,
            // giving "<default UA> <APP_NAME>|<versionName>|<channel>".
            val custom = userAgentString + " " + NCConfig.APP_NAME + "|" + AppInfos.getManifestVersionName(
                NCAppContext.getAppContext()) + "|" + ChannelUtil.getChannel(
                NCAppContext.getAppContext())
            userAgentString = custom
            HLogger.tag(LOG_TAG).i("configWebSettings, userAgentString is ${userAgentString}")
        }
    }

    // chrome 事件监听
    private fun setChromeClient() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12756).isSupported){
            return
        }
        webChromeClient = object : WebChromeClient() {

            override fun getDefaultVideoPoster(): Bitmap? {
                val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12728)
                if(proxyResult.isSupported){
                    return proxyResult.result as Bitmap
                }
                // A blank 10 by 10 bitmap replaces the platform's default poster, which is shown
                // before a video starts.
                return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,newProgress),this, changeQuickRedirect, false, 12724).isSupported){
                    return
                }
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,title),this, changeQuickRedirect, false, 12730).isSupported){
                    return
                }
                // Both the public chromeCallback and the webChromeCallback from setChromeCallback
                // are told, in that order. Either one may be null.
                super.onReceivedTitle(view, title)
                HLogger.tag(LOG_TAG).i { "onReceivedTitle" }
                chromeCallback?.onReceivedTitle(title)
                webChromeCallback?.onReceivedTitle(title)
            }

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view,url,message,result),this, changeQuickRedirect, false, 12729)
                if(proxyResult.isSupported){
                    return proxyResult.result as Boolean
                }
                HLogger.tag(LOG_TAG).i { "onJsAlert" }
                chromeCallback?.onPageUrlChanged(message)
                webChromeCallback?.onJsAlert(message)
                // Super's result is returned after the listeners run, so the platform's default
                // alert handling still applies.
                return super.onJsAlert(view, url, message, result)
            }

            // For Android >= 5.0
            override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
            ): Boolean {
                val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(webView,filePathCallback,fileChooserParams),this, changeQuickRedirect, false, 12726)
                if(proxyResult.isSupported){
                    return proxyResult.result as Boolean
                }
                HLogger.tag(LOG_TAG).i { "onShowFileChooser" }
                // chromeCallback takes precedence. webChromeCallback is asked only when the
                // chromeCallback call yields null, as it does when chromeCallback is unset. With
                // neither, false tells the WebView that no chooser was opened.
                return chromeCallback?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                    ?: webChromeCallback?.onShowFileChooser(webView, filePathCallback, fileChooserParams) ?: false
            }

            override fun onHideCustomView() {
                if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12731).isSupported){
                    return
                }
                HLogger.tag(LOG_TAG).i { "onHideCustomView" }
                // In both custom-view methods, the listeners run before super.
                chromeCallback?.onHideCustomView()
                webChromeCallback?.onHideCustomView()
                super.onHideCustomView()
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,callback),this, changeQuickRedirect, false, 12727).isSupported){
                    return
                }
                HLogger.tag(LOG_TAG).i { "onShowCustomView" }
                chromeCallback?.onShowCustomView(view, callback)
                webChromeCallback?.onShowCustomView(view, callback)
                super.onShowCustomView(view, callback)
            }

            override fun onShowCustomView(
                view: View?,
                requestedOrientation: Int,
                callback: CustomViewCallback?
            ) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,requestedOrientation,callback),this, changeQuickRedirect, false, 12725).isSupported){
                    return
                }
                // This overload, which carries an orientation, is only logged and passed to super.
                // Neither callback hears of it.
                HLogger.tag(LOG_TAG).i { "onShowCustomView $requestedOrientation" }
                super.onShowCustomView(view, requestedOrientation, callback)
            }
        }
    }

    // page 事件监听
    private fun setWebViewClient() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12760).isSupported){
            return
        }
        // The client is passed through RenderProcessGoneHandler.wrapClient, and its own
        // onRenderProcessGone defers to that same handler.
        webViewClient = RenderProcessGoneHandler.wrapClient(object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(view,url),this, changeQuickRedirect, false, 12744)
                if(proxyResult.isSupported){
                    return proxyResult.result as Boolean
                }
                HLogger.tag(LOG_TAG).i { "shouldOverrideUrlLoading, url is $url" }
                // URLs are checked in order. A URL that SchemeHandler takes is never offered to
                // the bridge, and a bridge URL is handed to JsBridgeManager instead of being
                // loaded. Returning false lets the WebView load every other URL itself.
                if (SchemeHandler.handleScheme(view.context, url)) {
                    return true
                }
                if (JsBridgeManager.canHandleUrl(url)) {
                    JsBridgeManager.delegateMessage(view, url)
                    return true
                }
                return false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,url,favicon),this, changeQuickRedirect, false, 12741).isSupported){
                    return
                }
                super.onPageStarted(view, url, favicon)
                // Cleared at each start and set in onPageFinished, so the bridge's loadComplete is
                // true only between a finish and the next start.
                bridgeMethod.loadComplete = false
                HLogger.tag(LOG_TAG).i { "onPageStarted" }
                // Records the start stage with 0L. For URLs loaded through this view's loadUrl,
                // the LOAD_URL stage was recorded earlier.
                PageLoadTracker.trackLoadStage(url, LoadStage.ON_PAGE_START, 0L)
                webViewCallback?.onPageStarted(view, url, favicon)
                pageLoadingLifeCycle?.onPageStarted()
                // JavaScript is switched on again at every page start, so each new page has it
                // even if something turned it off in between.
                settings?.javaScriptEnabled = true
            }

            override fun onPageFinished(view: WebView, url: String) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,url),this, changeQuickRedirect, false, 12742).isSupported){
                    return
                }
                super.onPageFinished(view, url)
                bridgeMethod.loadComplete = true
                HLogger.tag(LOG_TAG).i { "onPageFinished" }
                webViewCallback?.onPageFinished(view, url)
                pageLoadingLifeCycle?.onPageFinished()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError?
            ) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,request,error),this, changeQuickRedirect, false, 12739).isSupported){
                    return
                }
                super.onReceivedError(view, request, error)
                HLogger.tag(LOG_TAG).i { "onReceivedError, is for main frame ${request.isForMainFrame}" }
                // Only main-frame errors reach the listeners. A failing image or script inside the
                // page is just logged.
                if (request.isForMainFrame) {
                    webViewCallback?.onReceivedRequestError(view, request, error)
                    pageLoadingLifeCycle?.onReceivedError()
                }
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,errorCode,description,failingUrl),this, changeQuickRedirect, false, 12743).isSupported){
                    return
                }
                super.onReceivedError(view, errorCode, description, failingUrl)
                HLogger.tag(LOG_TAG).i { "onReceivedError, sdk int is ${Build.VERSION.SDK_INT}"}

                // From API 23, the request-based overload's super call also forwards main-frame
                // errors to this deprecated overload. Returning here keeps the same error from
                // being reported twice. Below API 23, this overload is the only error report.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return
                }
                webViewCallback?.onReceivedError(view, errorCode, description, failingUrl)
                pageLoadingLifeCycle?.onReceivedError()
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,request,errorResponse),this, changeQuickRedirect, false, 12740).isSupported){
                    return
                }
                super.onReceivedHttpError(view, request, errorResponse)
                // For example, a 404 on a subresource whose path ends in /favicon.ico is only
                // logged. A 404 on the main document, or on any other path, goes to
                // webViewCallback.
                if (!request.isForMainFrame && request.url.path?.endsWith("/favicon.ico") == true) {
                    HLogger.tag(LOG_TAG).i {"onReceivedHttpError, favicon.ico request err: statusCode=${errorResponse.statusCode}" +
                            ", reasonPhrase=${errorResponse.reasonPhrase}"}
                    return
                }
                webViewCallback?.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onRenderProcessGone(
                view: WebView?,
                detail: RenderProcessGoneDetail?
            ): Boolean {
                // Returns the handler's decision. For the platform, true means the app dealt with
                // the lost renderer, and false lets the process be killed.
                return RenderProcessGoneHandler.onRenderProcessGone(view,detail)
            }
        })
    }

    private fun setExtension() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12749).isSupported){
            return
        }
        // The extension is not kept in a field. The listener forwards each event to
        // memoryEventListener as read at that moment.
        var webViewExtension = TTWebViewExtension(this)
        webViewExtension.setMemoryEventListener(object : IWebViewExtension.MemoryEventListener {
            override fun onGLOom(view: WebView?, info: String?) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,info),this, changeQuickRedirect, false, 12732).isSupported){
                    return
                }
                memoryEventListener?.onGLOom(view, info)
            }

            override fun onMemoryPressure(view: WebView?, pressure: Int, info: String?) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,pressure,info),this, changeQuickRedirect, false, 12733).isSupported){
                    return
                }
                memoryEventListener?.onMemoryPressure(view, pressure, info)
            }

            override fun onImageDecodeOom(view: WebView?, info: String?) {
                if(PatchProxy.proxy(arrayOf<Any?>(view,info),this, changeQuickRedirect, false, 12734).isSupported){
                    return
                }
                memoryEventListener?.onImageDecodeOom(view, info)
            }
        })
    }

    /**
     * Starts false through this initializer, but both constructors set it to true. Bottom-sheet
     * handling is therefore on unless a caller turns it off.
     */
    var isShouldFindBottomSheet = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(event),this, changeQuickRedirect, false, 12747)
        if(proxyResult.isSupported){
            return proxyResult.result as Boolean
        }
        // The CoordinatorLayout ancestor is looked up once, and without one the event goes
        // straight to super. On each ACTION_DOWN the coordinator is asked not to intercept. This
        // request is repeated per gesture because ViewGroup clears it at the next down.
        if (isShouldFindBottomSheet) {
            findBottomSheet()
            if (bottomCoordinator == null) {
                return super.onTouchEvent(event)
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                tryInterceptBottomSheet()
            }
            return super.onTouchEvent(event)
        } else {
            // This mode only records whether the gesture was cancelled. The event itself always
            // goes to super.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    hasTouchCancelOnShouldNotFindBottomSheet = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    hasTouchCancelOnShouldNotFindBottomSheet = true
                }
            }
            return super.onTouchEvent(event)
        }
    }

    fun mockManualTouchUpAfterCancel(event: MotionEvent) {
        if(PatchProxy.proxy(arrayOf<Any?>(event),this, changeQuickRedirect, false, 12762).isSupported){
            return
        }
        // Example: a DOWN arrives, a parent sends ACTION_CANCEL, and the caller then passes the UP
        // here. A DOWN copied from that UP is fed to super, followed by the UP itself, so the tap
        // lands as a click. For other actions, or when no cancel was seen, nothing happens.
        if (hasTouchCancelOnShouldNotFindBottomSheet && event.action == MotionEvent.ACTION_UP) {
            // 1.如果 onTouchEvent down 不分发-》 up手动补充触发-》如果要点击直接生效

            val downEvent = MotionEvent.obtain(event)
            // obtain copies the UP event with its coordinates. The copy is recycled after use
            // because it comes from the event pool.
            downEvent.action = MotionEvent.ACTION_DOWN
            super.onTouchEvent(downEvent)
            downEvent.recycle()
            super.onTouchEvent(event)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinds the bridge, because every detach runs resetResources, which sets its view to
        // null.
        bridgeMethod.setWebView(this)
    }

    public override fun onDetachedFromWindow() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12761).isSupported){
            return
        }
        super.onDetachedFromWindow()
        // Detach runs the same reset as destroy, so a host must set its listeners again if the
        // view is reattached.
        resetResources()
    }

    fun resetResources() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12751).isSupported){
            return
        }
        // onReset runs while the bridge still holds this view. The view reference is dropped only
        // afterwards.
        bridgeMethod.onReset(isNewQuestionCardUrl, isFromDevice)
        // After this the bridge no longer holds this view, until the view is attached again.
        bridgeMethod.setWebView(null)
        // Clearing the cached coordinator and hasFindBottom makes the next touch search the
        // ancestors again, for example after the view moves to another parent. Of the listeners,
        // only chromeCallback, webViewCallback, webViewUpdateListener and onSizeChanged are
        // cleared here.
        bottomCoordinator = null
        hasFindBottom = false
        chromeCallback = null
        webViewCallback = null
        webViewUpdateListener = null
        onSizeChanged = null
    }

    /**
     * Records that the ancestor search ran, even when it found no CoordinatorLayout. A view with
     * no such ancestor therefore does not walk its parents on every touch.
     */
    private var hasFindBottom = false
    private var bottomCoordinator: CoordinatorLayout? = null

    private fun findBottomSheet() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12755).isSupported){
            return
        }
        if (hasFindBottom) {
            return
        }
        var targetView: View? = this
        var parentView: ViewParent?

        // 向上遍历，找到CoordinatorLayout
        while (targetView is View && targetView !is CoordinatorLayout) {
            // Climbs while each parent is a View. A parent that is not a View, such as the
            // window's root, ends the walk with null.
            parentView = targetView.parent
            targetView = parentView as? View
        }
        hasFindBottom = true
        // Holds the nearest CoordinatorLayout ancestor, or null when the chain has none.
        bottomCoordinator = targetView as? CoordinatorLayout
    }

    private fun tryInterceptBottomSheet() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12745).isSupported){
            return
        }
        // The request also passes up to the coordinator's own parents, so none of them intercept
        // the rest of this gesture.
        bottomCoordinator?.requestDisallowInterceptTouchEvent(true)
    }

    fun onAttachedToParent() {
        if(PatchProxy.proxy(arrayOf<Any?>(),this, changeQuickRedirect, false, 12752).isSupported){
            return
        }
        // Hides both scroll bars and the overscroll effect, and changes nothing else.
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun loadUrlByBridge(url: String?) {
        if(PatchProxy.proxy(arrayOf<Any?>(url),this, changeQuickRedirect, false, 12753).isSupported){
            return
        }
        // A null URL is ignored. Any other URL is loaded through bridgeMethod instead of directly.
        url?.let {
            bridgeMethod.loadUrl(it)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        if(PatchProxy.proxy(arrayOf<Any?>(w,h,ow,oh),this, changeQuickRedirect, false, 12758).isSupported){
            return
        }
        super.onSizeChanged(w, h, ow, oh)
        // Runs after super, so the view's width and height are already updated when the hook runs.
        onSizeChanged?.invoke(w, h, ow, oh)
    }

    override fun loadUrl(url: String) {
        if(PatchProxy.proxy(arrayOf<Any?>(url),this, changeQuickRedirect, false, 12754).isSupported){
            return
        }
        // The load is issued before the LOAD_URL stage is recorded.
        super.loadUrl(url)
        url?.let { PageLoadTracker.trackLoadStage(it, LoadStage.LOAD_URL, 0L) }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val LOG_TAG = "HWebView"

        @SuppressLint("ObsoleteSdkInt")
        fun setDebuggingEnabled(enabled: Boolean) {
            // The Boolean reaches the proxy as the byte 1 or 0.
            if(PatchProxy.proxy(arrayOf<Any?>(if (enabled) 1.toByte() else 0.toByte()),this, changeQuickRedirect, false, 12722).isSupported){
                return
            }
            // setWebContentsDebuggingEnabled exists from API 19 and applies to every WebView in
            // the process, not only to this class.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(enabled)
            }
        }
    }

}
