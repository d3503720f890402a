/*
 * Starts the TTWebView SDK at most once per process, when a sticky setting is on and the API level
 * is 21 to 28, and connects the SDK's logging, events, crash data and statistics to the app's own
 * logger and event pipelines. run() takes the application from AppUtils and hands it to
 * initTTWebView. initTTWebView sets the process name, registers log and event callbacks, starts
 * the SDK, and then moves crash registration, the startup report and app-info setup onto an RxJava
 * io thread. SDK events go through sendMsg to AppLogNewUtils and through sendOldMsg to
 * MonitorUtils, while data reports go through sendMsgPerformance to both, with mergeJson combining
 * the payloads.
 */
package com.welsato.parent.inittask

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.bytedance.crash.AttachUserData
import com.bytedance.crash.Npth
import com.bytedance.crash.CrashType
import com.bytedance.framwork.core.monitor.MonitorUtils
import com.bytedance.lego.init.model.BaseTask
import com.bytedance.lynx.webview.TTWebSdk
import com.bytedance.lynx.webview.TTWebDataCenter
import com.bytedance.lynx.webview.internal.AppInfo
import com.bytedance.lynx.webview.internal.AppInfoGetter
import com.bytedance.lynx.webview.internal.ExceptionLogger
import com.bytedance.lynx.webview.internal.PackageLoadedChecker
import com.bytedance.lynx.webview.internal.DataReportListener
import com.bytedance.lynx.webview.internal.WebViewEventListener
import com.bytedance.lynx.webview.internal.LogExCallback
import com.bytedance.news.preload.cache.utils.PerformanceTracer
import com.welsato.common.base.AppInfos
import com.welsato.common.base.AppUtils
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.setting.HSettings
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.util.ToolUtils
import com.bytedance.mira.Mira
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * As a Kotlin object, isInitialized and the configuration fields below are shared by every caller
 * in the process.
 */
object TTWebViewInitTask : BaseTask() {

    var changeQuickRedirect: ChangeQuickRedirect? = null

    private var isInitialized = false

    // Configuration constants
    // 默认延迟20s
    private var initialDelay = 1000L * 20
    /**
     * Upper bound for the scheduleRetry backoff: one hour in milliseconds, 3,600,000.
     */
    private var maxRetryDelay = 1000L * 60 * 60
    /**
     * Event name passed to sendMsg for both the startup report and every SDK event report.
     */
    private var serviceName = "ttwebveiw_sdk_detail"
    private var TAG = "HApplication"
    /**
     * Status sent with the startup report in initCategoryAndSettings, both to sendMsg and to the
     * websdk_exception monitor.
     */
    private var statusCode = 2

    /**
     * Entry point of the BaseTask; it always uses the application from AppUtils, so the caller
     * supplies no context.
     */
    override fun run() {
        val app = AppUtils.getApp()
        initTTWebView(app)
    }

    /**
     * Runs the callback if the package is installed and schedules retries on the main thread.
     */
    private val packageInterceptor: PackageLoadedChecker = object : PackageLoadedChecker {
        override fun registerListener(pkg: String, retryAction: Runnable): Boolean {
            if (pkg.isEmpty()) {
            }

            // If the package is already installed, this runs the action right away. Otherwise a
            // delayed check is posted below.
            if (runIfPackageInstalled(pkg, retryAction)) {
                return true
            }

            // A main-looper handler, so each delayed check, and the action when it finally runs,
            // execute on the UI thread.
            val handler = Handler(Looper.getMainLooper())
            return scheduleRetry(pkg, retryAction, handler, initialDelay)
        }
    }

    /**
     * Runs the action synchronously on the calling thread and returns true only when Mira reports
     * the plugin as installed; otherwise it does nothing and returns false.
     */
    private fun runIfPackageInstalled(pkg: String, retryAction: Runnable): Boolean {

        if (Mira.isPluginInstalled(pkg)) {
            retryAction.run()
            return true
        }
        return false
    }

    /**
     * Each miss reposts the check with double the delay, capped at maxRetryDelay. Starting from
     * initialDelay, the waits are 20 s, 40 s, 80 s and so on up to 2,560 s; the next doubling,
     * 5,120 s, exceeds the cap, so every later wait is 3,600 s. Checks go on until the package is
     * installed, because the handler is never stored for removal. The method returns true once the
     * first post is made, not when the action runs.
     */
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
            val newDelay = if (delay * 2 > maxRetryDelay) maxRetryDelay else delay * 2
            scheduleRetry(pkg, retryAction, handler, newDelay)
        }, delay)
        return true
    }

    /**
     * This method is used to initialize the TTWebView
     * iff the conditions are met.
     */
    fun initTTWebView(context: Context) {
        // Checked before the once-only flag, so while the setting is off a later call checks again
        // and can still initialize.
        if (!HSettings.stickySetting().isEnabled()) {
            return
        }

        try {
            // Ensure initialization happens only once
            if (isInitialized) return
            // The flag is set before the API-level check and before any step that can throw, so
            // after an unsupported API level or a failed init, every later call returns at once.
            isInitialized = true

            HLogger.tag(TAG).i { "TTWebViewInitTask.initTTWebView: enter init process" }

            // Check if the current Android version is within a valid range.
            if (Build.VERSION.SDK_INT < 21 || Build.VERSION.SDK_INT > 28) {
                // Only API 21 through 28 inclusive get TTWebView; outside that range the method
                // returns with the flag already set.
                return
            }

            // Start of the startUp duration, which covers the process-name lookup, callback
            // registration and SDK init.
            val start = System.currentTimeMillis()
            val processName: String? = ToolUtils.getCurProcessName(context)
            // The name may be null here; registerWebViewListener then looks it up again.
            TTWebSdk.setRunningProcessName(processName)
            // Log and event callbacks are registered before TTWebSdk.initTTWebView, so anything
            // the SDK sends through them during init can reach them.
            initLogging(context)

            // webview event listener
            registerWebViewListener(context, processName)

            HLogger.tag(TAG).i { "TTWebViewInitTask.initTTWebView: init ttwebview" }
            TTWebSdk.initTTWebView(context, null)
            // The text long-press menu is enabled only in the main process.
            if (ToolUtils.isMainProcess(context)) {
                TTWebSdk.enableTextLongClickMenu(true)
            }

            // trace exjob time consume
            PerformanceTracer.begin("Exjob with initTTWebView")
            // Taken before the background work is scheduled, so the duration leaves out crash and
            // settings setup.
            val duration = System.currentTimeMillis() - start
            // Crash registration, the startup report and app-info setup run on an io thread, and
            // their result is discarded; initCategoryAndSettings catches its own exceptions.
            Single.fromCallable {
                initCategoryAndSettings(context, duration)
                HLogger.tag(TAG)
                    .i { "TTWebViewInitTask.initTTWebView: initCategoryAndSettings" }
            }
                .subscribeOn(Schedulers.io())
                .subscribe()
            // trace exjob time consume
            PerformanceTracer.end()
            HLogger.tag(TAG).i { "TTWebViewInitTask.initTTWebView: init success" }
        } catch (e: Throwable) {
            // Failures are only logged; isInitialized stays true.
            HLogger.tag(TAG).e(e) { "TTWebViewInitTask.initTTWebView: ${e.message}" }
        }
    }

    /**
     * Routes the SDK's info, debug and error log callbacks to HLogger at the matching level, with
     * the SDK tag placed before the message.
     */
    private fun initLogging(applicationContext: Context) {
        TTWebDataCenter.registerLogexCallback(applicationContext, object : LogExCallback {
            override fun onLogExi(tag: String?, msg: String?) {
                HLogger.tag(TAG).i { "TTWebViewInitTask.onLogExi: $tag $msg" }
            }

            override fun onLogExd(tag: String?, msg: String?) {
                HLogger.tag(TAG).d { "TTWebViewInitTask.onLogExd: $tag $msg" }
            }

            override fun onLogExe(tag: String?, msg: String?) {
                HLogger.tag(TAG).e { "TTWebViewInitTask.onLogExe: $tag $msg" }
            }

        })
    }

    /**
     * Runs on the io thread. Crash reporting and the data-report listener are set up in every
     * process, while the startup report and the app-info getter are set up only in the main
     * process.
     */
    private fun initCategoryAndSettings(applicationContext: Context, duration: Long) {
        try {
            initCrashReporting(applicationContext)
            if (ToolUtils.isMainProcess(applicationContext)) {
                val params = JSONObject()
                params.put("UseStatus", TTWebDataCenter.getUseStatus())
                // The duration is the value of the startUp key, so after merging, the event
                // carries status, startUp, sdk_update_version_code and UseStatus.
                sendMsg(serviceName, statusCode, "startUp", duration, params)
                // send old status
                params.put("startUp", duration)
                // The same params object is reused: it now also holds startUp, so the
                // websdk_exception monitor gets both UseStatus and startUp.
                MonitorUtils.monitorStatusAndDuration(
                    "websdk_exception",
                    statusCode,
                    params,
                    null
                )
                initSettings(applicationContext)
            }
            TTWebDataCenter.registerDataReportListener(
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
            // The getter builds a new AppInfo on every call, reading the app id, channel, update
            // version code and device id at that moment; getAppInfo returns the same minimal set.
            TTWebSdk.setAppInfoGetter(object : AppInfoGetter {
                override fun getMinimumAppInfo(): AppInfo {
                    return AppInfo().also {
                        it.setAppId(NCAppContext.getInstance().aid.toString())
                        it.setChannel(AppInfos.getUmengChannel(applicationContext))
                        it.setUpdateVersionCode(AppInfos.getUpdateVersionCode(applicationContext).toString())
                        it.setDeviceId(TeaAgent.getServerDeviceId())
                    }
                }

                override fun getAppInfo(): AppInfo {
                    return getMinimumAppInfo()
                }
            })
        } catch (e: Throwable) {
            HLogger.tag(TAG).e(e) { "TTWebViewInitTask.initSettings: ${e.message}" }
        }
    }

    private fun registerWebViewListener(applicationContext: Context, processName: String?) {
        // Falls back to a fresh lookup when the given name is null; if that also gives null, only
        // the main-process check can pass.
        var processName = processName
        if (processName == null) {
            processName = ToolUtils.getCurProcessName(applicationContext)
        }
        // Listeners are registered only in the main process or in a process whose name contains
        // sandboxed_process.
        val sandboxed = processName != null && processName.contains("sandboxed_process")
        if (!(ToolUtils.isMainProcess(applicationContext) || sandboxed)) {
            return
        }
        // Each exception or important event is sent twice: once as a serviceName event, and once
        // to MonitorUtils under websdk_exception or websdk_important.
        TTWebDataCenter.registerEventListener(applicationContext, object : WebViewEventListener {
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

    /**
     * Builds status, an optional eventName-to-key pair and sdk_update_version_code, then merges
     * exjs over them, so exjs wins on a shared key: params {status: 2} merged with exjs {status:
     * 5} sends status 5. A null exjs counts as empty.
     */
    private fun sendMsg(
        internalMetricServiceName: String, status: Int, service: String, key: Any?,
        exjs: JSONObject?
    ) {
        val params = JSONObject()
        val exjs = exjs ?: JSONObject()
        try {
            params.put("status", status)
            if (key != null) {
                params.put(service, key)
            }
            // extra params
            params.put(
                "sdk_update_version_code",
                AppInfos.getUpdateVersionCode(AppUtils.getApp()).toString()
            )
            AppLogNewUtils.onEventV3(internalMetricServiceName, mergeJson(params, exjs))
        } catch (e: Throwable) {
            HLogger.tag(TAG).e(e) { "TTWebViewInitTask.sendMsg: ${e.message}" }
        }
    }

    /**
     * Puts only the service-to-key pair into the category object and passes exjs as a separate
     * extra argument, without merging the two.
     */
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

    /**
     * metricItem is changed in place by adding sdk_update_version_code, so both the AppLog event
     * and the MonitorUtils duration call see that key. If metricItem is null, the key is not added
     * and only extraDimension reaches AppLog.
     */
    private fun sendMsgPerformance(
        internalMetricServiceName: String,
        metricItem: JSONObject?,
        extraDimension: JSONObject?
    ) {
        try {
            // extra params
            metricItem?.put(
                "sdk_update_version_code",
                AppInfos.getUpdateVersionCode(AppUtils.getApp()).toString()
            )
            AppLogNewUtils.onEventV3(
                internalMetricServiceName,
                mergeJson(metricItem, extraDimension)
            )
            MonitorUtils.monitorDuration(internalMetricServiceName, metricItem, extraDimension)
        } catch (e: Throwable) {
            HLogger.tag(TAG).e(e) { "TTWebViewInitTask.sendMsgPerformance: ${e.message}" }
        }
    }

    /**
     * Registers with the crash library using fixed ids, then attaches CrashInfoProviderImpl for
     * all crash types.
     */
    private fun initCrashReporting(applicationContext: Context) {
        Npth.registerSdk(2444, "0621110013")
        Npth.addAttachUserData(CrashInfoProviderImpl, CrashType.ALL)
        TTWebDataCenter.registerExceptionLogger(applicationContext, ExceptionLoggerImpl)
    }

    /**
     * Uncaught exceptions reported by the SDK are only logged as errors, under a literal tag that
     * equals TAG.
     */
    private object ExceptionLoggerImpl: ExceptionLogger{
        override fun logUncaught(msg: String?) {
            HLogger.tag("HApplication").e {
                "UncaughtExceptionHandler.initCrashAndLog: $msg"
            }
        }
    }

    private object CrashInfoProviderImpl: AttachUserData {
        override fun getUserData(type: CrashType): MutableMap<String, String> {
            return collectCrashInfo(type)
        }

        /**
         * Key order matters: getCrashInfo can overwrite WebViewType, and UseStatus is written
         * last, so it holds the current use status. notifyCrash runs on every collection, so each
         * crash report also notifies the SDK.
         */
        fun collectCrashInfo(type: CrashType): HashMap<String, String> {
            val map: HashMap<String, String> = HashMap()
            map["WebViewType"] = detectWebViewType()
            map.putAll(TTWebDataCenter.getCrashInfo())
            map["UseStatus"] = "" + TTWebDataCenter.getUseStatus()
            TTWebDataCenter.notifyCrash()
            return map
        }

    }

    /**
     * The four known event types keep their names; any other type, null included, is reported as
     * ttwebview_performance.
     */
    private object StatsListenerImpl: DataReportListener {
        override fun onDataReport(eventType: String?, metric: Map<String, Any>?, extra: Map<String, Any>?) {
            /*
             * eventType: ttwebview_net, ttwebview_net_important, ttwebview_pv, ttwebview_memory; anything else is sent as ttwebview_performance
             * metric: the data of event
             * extra: extra dimensions of event
             */
            try {
                // Any exception while building or sending is logged and the report is dropped.
                val metric_data = JSONObject(metric)
                val extra_data =  JSONObject(extra)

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
                HLogger.tag(TAG).e(e) { "TTWebViewInitTask.onDataReport: ${e.message}" }
            }
        }

    }

    /**
     * Evaluated each time crash data is collected, so the reported engine is whatever
     * TTWebSdk.isTTWebView returns at that moment.
     */
    private fun detectWebViewType(): String {
        return if (TTWebSdk.isTTWebView()) {
            "TTWebView"
        } else "SystemWebView"
    }

    /**
     * Copies json1 and then json2 into a new object, so keys in json2 replace equal keys from
     * json1; either input may be null, and neither is modified.
     */
    private fun mergeJson(json1: JSONObject?, json2: JSONObject?): JSONObject {
        val result = JSONObject()

        json1?.keys()?.forEach { key ->
            result.put(key, json1.get(key))
        }

        json2?.keys()?.forEach { key ->
            result.put(key, json2.get(key))
        }

        return result
    }
}
