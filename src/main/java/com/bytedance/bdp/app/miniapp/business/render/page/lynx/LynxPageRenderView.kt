/*
 * Renders one mini-app page through a Lynx view that runs on the app's shared JS runtime.
 * updateArgument stores the page path and query, picks the base package and sends the route event.
 * It then hands loadPagePathJs to a background pool, which reads the "<path>-frame.js" bytes and,
 * on an urgent UI task, builds the view through initLynxView and renders those bytes as the
 * template. Callbacks on the view client stop the timers started during loading, report load
 * results and notify the launch scheduler. With remote debugging on, an inspector is attached to
 * the view, and getLocalInspectorUrl asks its local HTTP server for the debugger websocket URL.
 */
package com.bytedance.bdp.app.miniapp.business.render.page.lynx

import android.app.Application
import android.text.TextUtils
import android.view.View
import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.app.miniapp.business.render.page.AbsSinglePageBaseRenderView
import com.bytedance.bdp.app.miniapp.business.route.RouteEventBean
import com.bytedance.bdp.app.miniapp.business.route.contextservice.AppRouteEventService
import com.bytedance.bdp.app.miniapp.business.windowresize.AppWindowResizeService
import com.bytedance.bdp.app.render.lynx.AppLynxEnv
import com.bytedance.bdp.app.render.lynx.BdpLynxInspectorOwner
import com.bytedance.bdp.app.render.lynx.JSRuntimeProvider
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.meta.impl.meta.AppInfoHelper
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.bytedance.bdp.bdpbase.util.UIUtils
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.ThreadStrategyForRendering
import com.zenlafen.tasm.k
import com.zenlafen.tasm.m
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.hybridview.HybridComponentService
import com.tt.miniapp.event.DragEventReporter
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.launchschedule.UrgentUITaskExecutor
import com.tt.miniapp.net.NetBus
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.report.TimeLogger
import com.tt.miniapp.settings.helper.SettingsHelper2
import com.tt.miniapp.webbridge.V8PortIdGenerator
import com.tt.miniapphost.util.ClockUtil
import com.tt.miniapphost.util.TimeMeter
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "LynxPageRenderView"

class LynxPageRenderView(appContext: MiniAppContext) :
    AbsSinglePageBaseRenderView(appContext) {
    private var bdpInspectorOwner: BdpLynxInspectorOwner? = null
    /**
     * Generated once per instance and used as the page id in route events, in the template data
     * and in the first-screen message sent to JS.
     */
    private val renderViewId: Int = V8PortIdGenerator.generateId()
    /**
     * Set once updateArgument has stored the page arguments; volatile so that threads other than
     * the writer see the write.
     */
    @Volatile
    private var mArgumentReady: Boolean = false

    /**
     * Packages that the current page path needs, taken from the stream loader's package configs in
     * updateArgument.
     */
    private var mPageNecessaryPkgs: Array<PackageConfig>? = null
    /**
     * First needed package that is independent or main; while it is null, sendOnAppRoute only logs
     * an error and sends no route event.
     */
    private var mPageBasePkg: PackageConfig? = null
    private var mPageUrl: String? = null
    private var mOpenType: String? = null
    var mPagePath: String? = null
    var mPageQuery: String? = null
    /**
     * Written by the view client's onRuntimeReady callback, which can run on a thread other than
     * the one that reads it.
     */
    @Volatile
    var mLynxJsRuntimeReady: Boolean = false

    /**
     * The app context's unique id as a string, computed on first use; it is both the key under
     * which the JS runtime is registered and the group passed to the view builder.
     */
    private val mLynxGroupId: String by lazy {
        "" + appContext.uniqueId
    }

    /**
     * Started in loadPagePathJs and stopped in onLoadSuccess to measure the full page load.
     */
    var mPageLoadStartTime: TimeMeter? = null
    /**
     * Started in loadPagePathJs and stopped in onPageStart to measure how long the template takes
     * to start rendering.
     */
    var mLynxTemplateRenderTimer: TimeMeter? = null

    var mLynxView: LynxView? = null
    /**
     * Becomes true only after the frame script bytes have been found in the stream.
     */
    private var isPagePathLoaded: Boolean = false

    /**
     * Prepares the Lynx environment before any view can be built.
     */
    init {
        BdpLogger.i(TAG, "init")
        AppLynxEnv.initBdpLynxRenderIfNeeded()
        AppLynxEnv.initLynxEnvIfNeed(context.applicationContext as Application)
    }


    /**
     * Registers the current runtime's VM, id and JS thread handler under the group id; the handler
     * is held weakly, so the registration does not keep it from being collected.
     */
    private fun registerLynxJsRuntime() {
        val jsRuntime = mApp.getService(JsRuntimeManager::class.java).currentRuntime

        JSRuntimeProvider.registerLynxVmAndJSContext(
            mLynxGroupId,
            jsRuntime.vm,
            jsRuntime.id,
            WeakReference(jsRuntime.jsThreadHandler)
        )

    }

    /**
     * Runs inside the urgent UI task in loadPagePathJs; the runtime is registered first so it is
     * already known under the group id when the builder is configured.
     */
    fun initLynxView() {
        registerLynxJsRuntime()

        // 配置 LynxViewBuilder。
        val lynxViewBuilder = m().run {
            // 注册 Bdp Lynx 自定义 UI behavior
            b(
                LynxAppBehavior.createBehaviors(
                    renderViewId,
                    mApp
                )
            )
            b(
                k.a(mLynxGroupId, mLynxGroupId, arrayOfNulls<String>(0), true, false)
            )
            this
        }
        // When the setting is on, the builder is set to lay out off the UI thread with a fixed
        // width and open height; for a 1080 px wide screen the width spec is exactly 1080 and the
        // height is unspecified.
        val enableLynxAsyncLayout =
            SettingsHelper2.getBoolean(context.applicationContext, false, *arrayOfNulls<Enum<*>>(0))
        if (enableLynxAsyncLayout) {
            BdpLogger.i(TAG, "lynx will layout async")
            val screenWidth = UIUtils.getScreenWidth(context.applicationContext)
            lynxViewBuilder.b(true)
                .b(ThreadStrategyForRendering.PART_ON_LAYOUT)
                .b(
                    View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
        }

        // Prefers the app's context wrapper and falls back to the application context when the
        // wrapper is null.
        val lynxContext = mApp.contextWrapper ?: mApp.applicationContext
        mLynxView = lynxViewBuilder.a(lynxContext)

        val lynxViewClient = object : MiniAppLynxViewClient(mApp) {
            override fun onRuntimeReady() {
                super.onRuntimeReady()
                mLynxJsRuntimeReady = true
                mApp.getService(MpTimeLineReporterService::class.java)
                    .addPoint(
                        "lynx_view_runtime_ready",
                        MpTimeLineReporterService.ExtraBuilder()
                            .kv("url", mPagePath)
                            .build()
                    )
            }

            override fun onPageStart(url: String?) {
                super.onPageStart(url)
                // Gives the client the page path, or an empty string when no path has been set
                // yet.
                pagePath = mPagePath ?: ""

                // Reports the time from the start of the template timer in loadPagePathJs until
                // the page starts.
                DragEventReporter.reportTemplateRendered(
                    mApp as BdpAppContext,
                    TimeMeter.stop(mLynxTemplateRenderTimer),
                    mPagePath
                )
            }

            override fun onLoadSuccess() {
                super.onLoadSuccess()

                // Reports success, the time since the page load timer started, the current time
                // and the app's version type.
                DragEventReporter.reportPageLoadResult(
                    mApp as BdpAppContext,
                    mPagePath,
                    mPageQuery,
                    "",
                    "success",
                    TimeMeter.stop(mPageLoadStartTime),
                    ClockUtil.currentMillis(),
                    context.appInfo.versionType
                )
            }

            // On first screen, JS gets a timestamp, the moment is logged, and the launch scheduler
            // is told the DOM for this path is ready.
            override fun onFirstScreen() {
                super.onFirstScreen()
                sendFpTimeStampToJs()
                mApp.getService(TimeLogger::class.java)
                    .logTimeDuration("LynxPageRenderView_onFirstScreen")
                mApp.getService(LaunchScheduler::class.java)
                    .onDOMReady(mPagePath)
            }
        }

        // mLynxView was assigned just above, so the non-null assertions here hold.
        mLynxView!!.addLynxViewClient(lynxViewClient)
        // Images are intercepted with the base package, which updateArgument sets before
        // loadPagePathJs is scheduled.
        mLynxView!!.setImageInterceptor(MiniAppLynxImageInterceptor(mApp, mPageBasePkg))

        BdpLogger.i(TAG, "init lynxView end")
        // Adding the view as a child makes the measured width and height returned by this class
        // follow the Lynx content.
        addView(mLynxView)

        // Called only after the view exists, because the inspector owner is built from mLynxView.
        startInspectIfNeed()
    }

    //LYNX通知时间戳 First Page
    fun sendFpTimeStampToJs() {
        // Sends a JSON message with the wall-clock time, page id and page path; nothing is sent
        // when the bridge is null.
        val jsRuntimeManager = mApp.getService(JsRuntimeManager::class.java)
        val jsonObject = JSONObject()
        jsonObject.put("timestamp", System.currentTimeMillis())
        jsonObject.put("pageId", getRenderViewId())
        jsonObject.put("pagePath", mPagePath)
        jsRuntimeManager.jsBridge?.sendMsgToJsCore("", jsonObject.toString())
    }

    override fun startInspectIfNeed() {
        // Without remote debugging no inspector is created, so the inspector server IP stays empty
        // and getLocalInspectorUrl returns an empty string.
        if (!isRemoteDebug) {
            return
        }

        bdpInspectorOwner = BdpLynxInspectorOwner(mLynxView)
        bdpInspectorOwner?.connectToDevTools()

        super.startInspectIfNeed()
    }

    override fun onInspectReady() {
    }

    override fun getRenderViewId(): Int {
        return renderViewId
    }

    /**
     * Measured sizes are zero until Android has measured this view.
     */
    override fun getRenderHeight(): Int {
        return measuredHeight
    }

    override fun getRenderWidth(): Int {
        return measuredWidth
    }

    override fun onAppInstallSuccess() {
        BdpLogger.e(TAG, "onAppInstallSuccess")
    }

    /**
     * The steps run in a fixed order: store the arguments, work out the packages and base package,
     * mark the arguments ready, send the route event, then load the frame script off this thread.
     */
    override fun updateArgument(
        openType: String,
        pageUrl: String,
        pageContent: String,
        pageQuery: String
    ) {
        this.mPageUrl = pageUrl
        this.mOpenType = openType
        this.mPagePath = pageContent
        this.mPageQuery = pageQuery
        mPageNecessaryPkgs = AppInfoHelper.getNeedPackages(
            mApp.getService(StreamLoaderService::class.java).getPackageConfigs(), pageContent
        ).toTypedArray()
        // For needed packages [subpackage, main] the main one is chosen; if none is independent or
        // main, mPageBasePkg keeps its previous value, which is null on the first call.
        for (config in mPageNecessaryPkgs!!) {
            if (config.isIndependent || config.isMain) {
                mPageBasePkg = config
                break
            }
        }

        mArgumentReady = true

        // mOpenType was just assigned from a non-null parameter.
        sendOnAppRoute(mOpenType!!)
        // Reading the frame bytes from the stream runs on the pool rather than on the calling
        // thread.
        BdpPool.execute {
            loadPagePathJs(pageContent)
        }
    }

    /**
     * Starts both timers before reading the bytes, so the reported durations include stream
     * loading and view creation.
     */
    fun loadPagePathJs(pagePath: String) {
        BdpLogger.i(TAG, "loadPagePathJs", pagePath)
        DragEventReporter.reportPageLoadStart(mApp as BdpAppContext, pagePath, "")
        mPageLoadStartTime = TimeMeter.newAndStart()
        mLynxTemplateRenderTimer = TimeMeter.newAndStart()

        // For the path "pages/index" the frame script is "pages/index-frame.js", which also serves
        // as the template's base URL.
        val pageFrame = "$pagePath-frame.js"

        val bytes =
            mApp.getService(StreamLoaderService::class.java).loadByteFromStream(pageFrame)
        // When the bytes are missing, the method logs and returns, and no Lynx view is created for
        // this page.
        if (bytes == null) {
            BdpLogger.e(TAG, "$pageFrame not found")
            return
        }

        isPagePathLoaded = true
        BdpLogger.i(TAG, "lynx pagePath", bytes.size)

        // Builds the view, renders the bytes with the page params, then tells the launch scheduler
        // that the render view is ready, all in one urgent UI task.
        mApp.getService(UrgentUITaskExecutor::class.java)
            .runUrgentUITask {
                mApp.getService(TimeLogger::class.java)
                    .logTimeDuration("LynxPageRenderView_initLynxView_begin")
                initLynxView()
                mApp.getService(TimeLogger::class.java)
                    .logTimeDuration("LynxPageRenderView_initLynxView_end")

                mLynxView?.renderTemplateWithBaseUrl(
                    bytes,
                    getLynxPageParams(),
                    pageFrame,
                )

                mApp.getService(TimeLogger::class.java)
                    .logTimeDuration("LynxPageRenderView_renderTemplateWithBaseUrl_end")

                mApp.getService(LaunchScheduler::class.java)
                    .onRenderViewReady()
            }
    }

    fun getLynxPageParams(): Map<String, Any?> {
        // The only template data is the page id under "__pageId"; LinkedHashMap keeps entries in
        // insertion order.
        val templateData: MutableMap<String, Any?> = LinkedHashMap()
        templateData["__pageId"] = getRenderViewId()
        return templateData
    }

    override fun sendOnAppRoute(openType: String) {
        // Records the open type, sends the route event for the base package, and registers a
        // window-resize callback that forwards resizes to the current page of the top view
        // wrapper.
        mOpenType = openType

        BdpLogger.i(
            TAG,
            "doSendAppRoute",
            renderViewId,
            mPagePath,
            mPageQuery,
            mOpenType
        )
        val appRouteEventService = mApp.getService(AppRouteEventService::class.java)
        mPageBasePkg?.apply {
            appRouteEventService.onAppRoute(
                this,
                RouteEventBean(renderViewId, mPagePath, mPageQuery, mOpenType, "")
            )

            // The callback looks up the top view when it fires, so it reaches whichever page is on
            // top at resize time; nothing happens if that wrapper or page is null.
            mApp.getService(AppWindowResizeService::class.java).onPageWindowResize {
                val singlePageViewWrapper =
                    mApp.getService(MiniAppViewService::class.java).viewWindowRoot.topView
                BdpLogger.d(
                    TAG,
                    "",
                    " route pagePath = " + mPagePath
                )
                singlePageViewWrapper?.currentPage?.onWindowResized()
            }
        } ?: BdpLogger.e(TAG, "send appRoute fail, mPageBasePkg is null")
    }


    override fun getRenderType(): Int {
        return 2
    }

    /**
     * Back presses are consumed only when a hybrid component handles them; otherwise false is
     * returned for default handling.
     */
    override fun onBackPressed(): Boolean {
        val componentService: HybridComponentService =
            mApp.getService(HybridComponentService::class.java)
        if (componentService.onBackPressed()) {
            return true
        }
        return false
    }

    /**
     * The base class teardown runs first, then the Lynx view is destroyed if one was built.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLynxView?.destroy()
        BdpLogger.d(TAG, "Lynx view destroy")
    }

    /**
     * The keyboard height is not used; only the show and hide events are forwarded to the hybrid
     * components.
     */
    override fun onKeyBoardShow(keyBoardHeight: Int) {
        mApp.getService(HybridComponentService::class.java).onKeyboardShow()
    }

    override fun onKeyBoardHide() {
        mApp.getService(HybridComponentService::class.java).onKeyboardHide()
    }

    /**
     * Scroll ability comes from the Lynx view's first child; the answer is false when the view or
     * its child is missing.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        if (mLynxView != null && mLynxView!!.getChildAt(0) != null) {
            return mLynxView!!.getChildAt(0).canScrollVertically(direction)
        }
        return false
    }

    override fun getLocalInspectorUrl(): String {
        // Blocks the calling thread, waiting up to 6 × 300 ms = 1.8 s for the view to exist.
        for (i in 0 until 6) {
            if (mLynxView == null) {
                try {
                    Thread.sleep(300L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            } else {
                break
            }
        }
        // Waits up to another 1.8 s for the inspector's HTTP server IP, so the method can block
        // about 3.6 s before the network call.
        for (i in 0 until 6) {
            if (TextUtils.isEmpty(bdpInspectorOwner?.getHttpServerIp())) {
                try {
                    Thread.sleep(300L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            } else {
                break
            }
        }

        if (TextUtils.isEmpty(bdpInspectorOwner?.getHttpServerIp())) {
            BdpLogger.e(TAG, "Failed to start lynx dev tool server.")
            return ""
        }
        val builder = StringBuilder()
        builder.append("http://").append(bdpInspectorOwner?.getHttpServerIp())
            .append(":").append(bdpInspectorOwner?.getHttpServerPort())
            .append("/json")

        val request: Request = Request.Builder()
            .url(builder.toString())
            .build()
        // The request runs synchronously on the debug client; an IOException makes the method
        // return an empty string.
        return try {
            val response: Response =
                NetBus.getDebugClient().newCall(request).execute()
            val responseBody: String? = response.body()?.string()
            BdpLogger.d(TAG, "Lynx local dev tool response: $responseBody")
            // The session id as a string is the value searched for among the entries of the JSON
            // response.
            val webSocketURL = "" + bdpInspectorOwner?.getSessionID()
            val webSocketDebuggerUrl =
                findWebSocketUrlInResponse(responseBody, webSocketURL)
            BdpLogger.d(TAG, "Lynx web socket URL: $webSocketDebuggerUrl")
            webSocketDebuggerUrl
        } catch (ex: IOException) {
            ex.printStackTrace()
            ""
        }
    }

    /**
     * Parses the response as a JSON array and returns the webSocketDebuggerUrl of the first entry
     * whose compared field equals the given value; it returns an empty string on no match or on a
     * JSONException, which includes malformed JSON and missing keys.
     */
    private fun findWebSocketUrlInResponse(json: String?, webSocketURL: String): String {
        try {
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                if (webSocketURL == jsonObject.getString("")) {
                    return jsonObject.getString("webSocketDebuggerUrl")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return ""
    }

}
