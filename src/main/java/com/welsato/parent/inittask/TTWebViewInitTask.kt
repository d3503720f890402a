package com.welsato.parent.inittask

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.bytedance.crash.CrashInfoProvider
import com.bytedance.crash.CrashSdk
import com.bytedance.crash.CrashType
import com.bytedance.framwork.core.monitor.MonitorUtils
import com.bytedance.lego.init.model.ContentHelper
import com.bytedance.lynx.webview.LoadLayout
import com.bytedance.lynx.webview.WebViewSdk
import com.bytedance.lynx.webview.glue.AppInfo
import com.bytedance.lynx.webview.glue.AppInfoGetter
import com.bytedance.lynx.webview.internal.ExceptionLogger
import com.bytedance.lynx.webview.internal.PackageInterceptor
import com.bytedance.lynx.webview.internal.StatsListener
import com.bytedance.lynx.webview.internal.WebViewEventListener
import com.bytedance.lynx.webview.internal.WebViewLogger
import com.bytedance.news.preload.cache.utils.PreloadTracer
import com.welsato.common.base.AppHelper
import com.welsato.common.base.AppUtils
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.setting.ContentStatus
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.common.applog.DeviceUtils
import com.ss.android.common.event.EventSender
import com.ss.android.common.util.ProcessUtils
import com.bytedance.frameworks.plugin.pm.PluginPackages
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

object TTWebViewInitTask : ContentHelper() {

    var changeQuickRedirect: ChangeQuickRedirect? = null

    private var isInitialized = false

    // Configuration constants
    // 默认延迟20s
    private var initialDelay = 1000L * 20
    private var maxRetryDelay = 1000L * 60 * 60
    private var serviceName = "ttwebveiw_sdk_detail"
    private var TAG = "HApplication"
    private var statusCode = 2

    override fun run() {
        val app = AppUtils.getApp()
        initTTWebView(app)
    }

    /**
     * Runs the callback if the package is installed and schedules retries on the main thread.
     */
    private val packageInterceptor: PackageInterceptor = object : PackageInterceptor {
        override fun intercept(pkg: String, retryAction: Runnable): Boolean {
            if (pkg.isEmpty()) {
            }

            // If the package is already installed, this runs the action right away. A delayed
            // check is still posted below in either case.
            runIfPackageInstalled(pkg, retryAction)

            val handler = Handler(Looper.getMainLooper())
            return scheduleRetry(pkg, retryAction, handler, initialDelay)
        }
    }

    private fun runIfPackageInstalled(pkg: String, retryAction: Runnable): Boolean {

        if (PluginPackages.isPackageInstalled(pkg)) {
            retryAction.run()
            return true
        }
        return false
    }

    private fun scheduleRetry(
        pkg: String,
        retryAction: Runnable,
        handler: Handler,
        delay: Long
    ): Boolean {
        handler.postDelayed({
            if (runIfPackageInstalled(pkg, retryAction)) {
                return@postDelayed
            }
            // Backoff doubles from initialDelay and is capped at maxRetryDelay: 20 s, 40 s, 80 s,
            // up to 2560 s, then 5120 s is capped to 3600 s. Polling continues until the package
            // is installed, with no retry limit.
            val newDelay = if (delay * 2 > maxRetryDelay) maxRetryDelay else delay * 2
            scheduleRetry(pkg, retryAction, handler, newDelay)
        }, delay)
        // Always returns true, so intercept always reports the package as handled.
        return true
    }

    /**
     * This method is used to initialize the TTWebView
     * iff the conditions are met.
     */
    fun initTTWebView(context: Context) {
        // Checked before the once-only flag, so a call made while content is disabled does not use
        // up initialization and a later call can still proceed.
        if (!ContentStatus.getInstance().isEnabled()) {
            return
        }

        try {
            // Ensure initialization happens only once
            if (isInitialized) return
            // Set before any other step, so an early return or an exception below still blocks
            // every later call.
            isInitialized = true

            HLogger.tag(TAG).i { "TTWebViewInitTask.initTTWebView: enter init process" }

            // Check if the current Android version is within a valid range.
            if (Build.VERSION.SDK_INT < 21 || Build.VERSION.SDK_INT > 28) {
                return
            }

            val start = System.currentTimeMillis()
            val processName: String? = ProcessUtils.getProcessName(context)
            LoadLayout.setProcessName(processName)
            initLogging(context)

            // webview event listener
            registerWebViewListener(context, processName)

            HLogger.tag(TAG).i { "TTWebViewInitTask.initTTWebView: init ttwebview" }
            // Runs in every process that reaches this point. Completion is marked only in the main
            // process.
            LoadLayout.prepare(context)
            if (ProcessUtils.isMainProcess(context)) {
                LoadLayout.setCompleted(true)
            }

            // trace exjob time consume
            PreloadTracer.trace("Exjob with initTTWebView")
            // Covers only the synchronous setup from the process name up to the trace. The
            // asynchronous settings work below is excluded.
            val duration = System.currentTimeMillis() - start
            // The result is ignored and no error handler is attached. initCategoryAndSettings
            // catches its own throwables, so nothing reaches the stream.
            Single.fromCallable {
                initCategoryAndSettings(context, duration)
                HLogger.tag(TAG)
                    .i { "TTWebViewInitTask.initTTWebView: initCategoryAndSettings" }
            }
                .subscribeOn(Schedulers.io())
                .subscribe()
            // trace exjob time consume
            PreloadTracer.endTrace()
            HLogger.tag(TAG).i { "TTWebViewInitTask.initTTWebView: init success" }
        } catch (e: Throwable) {
            HLogger.tag(TAG).e(e) { "TTWebViewInitTask.initTTWebView: ${e.message}" }
        }
    }

    private fun initLogging(applicationContext: Context) {
        WebViewSdk.registerLogger(applicationContext, object : WebViewLogger {
            override fun info(tag: String?, msg: String?) {
                HLogger.tag(TAG).i { "TTWebViewInitTask.onLogExi: $tag $msg" }
            }

            override fun debug(tag: String?, msg: String?) {
                HLogger.tag(TAG).d { "TTWebViewInitTask.onLogExd: $tag $msg" }
            }

            override fun error(tag: String?, msg: String?) {
                HLogger.tag(TAG).e { "TTWebViewInitTask.onLogExe: $tag $msg" }
            }

        })
    }

    private fun initCategoryAndSettings(applicationContext: Context, duration: Long) {
        try {
            initCrashReporting(applicationContext)
            if (ProcessUtils.isMainProcess(applicationContext)) {
                val params = JSONObject()
                params.put("UseStatus", WebViewSdk.getUseStatus())
                // sendMsg merges params into a new object, so adding startUp afterwards affects
                // only the monitor call.
                sendMsg(serviceName, statusCode, "startUp", duration, params)
                // send old status
                params.put("startUp", duration)
                MonitorUtils.monitorStatusAndDuration(
                    "websdk_exception",
                    statusCode,
                    params,
                    null
                )
                initSettings(applicationContext)
            }
            // Registered in every process, while status reporting and app info setup are limited
            // to the main process.
            WebViewSdk.registerStatsListener(
                applicationContext,
                StatsListenerImpl
            )
        } catch (e: Throwable) {
            HLogger.tag(TAG).e(e) { "TTWebViewInitTask.initCategoryAndSettings: ${e.message}" }
        }
    }

    private fun initSettings(applicationContext: Context) {
        try {
            HLogger.tag(TAG).i { "TTWebViewInitTask.initSettings" }
            LoadLayout.setAppInfoGetter(object : AppInfoGetter {
                override fun getMinimumAppInfo(): AppInfo {
                    return AppInfo().also {
                        // Values are read again on each call, so channel, version and device id
                        // reflect their state at call time.
                        it.setAppId(NCAppContext.getInstance().aid.toString())
                        it.setChannel(AppHelper.getChannel(applicationContext))
                        it.setUpdateVersionCode(AppHelper.getVersionCode(applicationContext).toString())
                        it.setDeviceId(DeviceUtils.getDeviceId())
                    }
                }

                override fun getAppInfo(): AppInfo {
                    // Full app info is the same as the minimum set.
                    return getMinimumAppInfo()
                }
            })
        } catch (e: Throwable) {
            HLogger.tag(TAG).e(e) { "TTWebViewInitTask.initSettings: ${e.message}" }
        }
    }

    private fun registerWebViewListener(applicationContext: Context, processName: String?) {
        if (processName == null) {
            ProcessUtils.getProcessName(applicationContext)
        }
        val sandboxed = processName != null && processName.contains("sandboxed_process")
        // Events are forwarded only from the main process or a process whose name contains
        // sandboxed_process. Other processes skip registration.
        if (!(ProcessUtils.isMainProcess(applicationContext) || sandboxed)) {
            return
        }
        WebViewSdk.registerEventListener(applicationContext, object : WebViewEventListener {
            override fun onExceptionEvent(
                status: Int, eventName: String, key: Any?, exjs: JSONObject
            ) {
                sendMsg(serviceName, status, eventName, key, exjs)
                sendOldMsg(status, eventName, key, "websdk_exception", exjs)
            }

            override fun onImportantEvent(
                status: Int, eventName: String, key: Any?, exjs: JSONObject
            ) {
                sendMsg(serviceName, status, eventName, key, exjs)
                sendOldMsg(status, eventName, key, "websdk_important", exjs)
            }
        })
    }

    private fun sendMsg(
        internalMetricServiceName: String, status: Int, service: String, key: Any?,
        exjs: JSONObject?
    ) {
        val params = JSONObject()
        // A null extra is treated as empty so the merge always has two objects.
        val exjs = exjs ?: JSONObject()
        try {
            params.put("status", status)
            if (key != null) {
                params.put(service, key)
            }
            // extra params
            params.put(
                "sdk_update_version_code",
                AppHelper.getVersionCode(AppUtils.getApp()).toString()
            )
            // Keys in exjs override same-named keys in params, including status and the version
            // code.
            EventSender.sendEvent(internalMetricServiceName, mergeJson(params, exjs))
        } catch (e: Throwable) {
            HLogger.tag(TAG).e(e) { "TTWebViewInitTask.sendMsg: ${e.message}" }
        }
    }

    private fun sendOldMsg(
        status: Int, service: String, key: Any?, internalMetricServiceName: String,
        exjs: JSONObject?
    ) {
        val params = JSONObject()
        val exjs = exjs ?: JSONObject()
        try {
            if (key != null) {
                params.put(service, key)
            }
            MonitorUtils.monitorStatusAndDuration(
                internalMetricServiceName, status,
                params, exjs
            )
        } catch (e: Throwable) {
            HLogger.tag(TAG).e(e) { "TTWebViewInitTask.sendOldMsg: ${e.message}" }
        }
    }

    private fun sendMsgPerformance(
        internalMetricServiceName: String,
        metricItem: JSONObject?,
        extraDimension: JSONObject?
    ) {
        try {
            // extra params
            metricItem?.put(
                "sdk_update_version_code",
                AppHelper.getVersionCode(AppUtils.getApp()).toString()
            )
            EventSender.sendEvent(
                internalMetricServiceName,
                mergeJson(metricItem, extraDimension)
            )
            // The same data is reported twice, once as an event and once as a duration monitor.
            MonitorUtils.monitorDuration(internalMetricServiceName, metricItem, extraDimension)
        } catch (e: Throwable) {
            HLogger.tag(TAG).e(e) { "TTWebViewInitTask.sendMsgPerformance: ${e.message}" }
        }
    }

    private fun initCrashReporting(applicationContext: Context) {
        CrashSdk.setCustomInfo(2444, "0621110013")
        CrashSdk.registerInfoProvider(CrashInfoProviderImpl, CrashType.ALL)
        WebViewSdk.registerExceptionLogger(applicationContext, ExceptionLoggerImpl)
    }

    private object ExceptionLoggerImpl: ExceptionLogger{
        override fun logUncaught(msg: String?) {
            HLogger.tag("HApplication").e {
                "UncaughtExceptionHandler.initCrashAndLog: $msg"
            }
        }
    }

    private object CrashInfoProviderImpl: CrashInfoProvider {
        override fun getCrashInfo(type: CrashType): MutableMap<String, String> {
            return collectCrashInfo(type)
        }

        fun collectCrashInfo(type: CrashType): HashMap<String, String> {
            val map: HashMap<String, String> = HashMap()
            // putAll runs after this line, so a WebViewType key in the extra info replaces the
            // detected value.
            map["WebViewType"] = detectWebViewType()
            map.putAll(WebViewSdk.getExtraInfo())
            map["UseStatus"] = "" + WebViewSdk.getUseStatus()
            // Called every time crash info is collected, for every crash type.
            WebViewSdk.reportStatus()
            return map
        }

    }

    private object StatsListenerImpl: StatsListener {
        override fun onStats(eventType: String?, metric: Map<String, Any>?, extra: Map<String, Any>?) {
            /*
             * eventType: ttwebview_net, ttwebview_net_important, ttwebview_pv, ttwebview_memory; anything else is sent as ttwebview_performance
             * metric: the data of event
             * extra: extra dimensions of event
             */
            try {
                // Any exception while building or sending is dropped without logging.
                val metric_data = JSONObject(metric)
                val extra_data =  JSONObject(extra)

               // The four known event types are forwarded under their own names. Any other or null
               // type is reported as ttwebview_performance.
               when (eventType) {
                   "ttwebview_net" -> {
                        sendMsgPerformance("ttwebview_net", metric_data, extra_data)
                   }
                   "ttwebview_net_important" -> {
                       sendMsgPerformance("ttwebview_net_important", metric_data, extra_data)
                   }
                   "ttwebview_pv" -> {
                       sendMsgPerformance("ttwebview_pv", metric_data, extra_data)
                   }
                   "ttwebview_memory" -> {
                       sendMsgPerformance("ttwebview_memory", metric_data, extra_data)
                   }
                   else -> {
                       sendMsgPerformance("ttwebview_performance", metric_data, extra_data)
                   }
               }
            } catch(e: Exception) {
            }
        }

    }

    private fun detectWebViewType(): String {
        return if (LoadLayout.isTTWebViewEnabled()) {
            "TTWebView"
        } else "SystemWebView"
    }

    private fun mergeJson(json1: JSONObject?, json2: JSONObject?): JSONObject {
        val result = JSONObject()

        // Null inputs count as empty. Keys from json2 are applied last, so they win on collision.
        json1?.keys()?.forEach { key ->
            result.put(key, json1.get(key))
        }

        json2?.keys()?.forEach { key ->
            result.put(key, json2.get(key))
        }

        return result
    }
}
