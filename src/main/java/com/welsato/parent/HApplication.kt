/*
 * Sets up the app process on start: attachBaseContext runs launch timing, the init framework and
 * the process-wide context holders in a fixed order, and onCreate adds web, crash-handling and
 * miniapp setup. Only the first onDeviceIdGet call on an instance does any work, and only in the
 * main process. That call requests a settings update and registers a listener. When the listener
 * is called, it sets up the WebView, reports login and A/B exposure, fetches the device score and
 * notifies plugins. getResources keeps the font scale at 1.0.
 */
package com.welsato.parent

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.multidex.MultiDex
import com.bytedance.apm.trace.LaunchTrace
import com.bytedance.lego.init.f
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.lego.init.monitor.d_2
import com.bytedance.lego.init.util.c_2
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.news.common.settings.api.SettingsData
import com.welsato.common.DeviceIdGetListener
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.store.HSharedPreferences
import com.welsato.common.thread.HExecutors
import com.welsato.parent.inittask.MiniappInitTask
import com.welsato.parent.inittask.TTWebSdkInitTask
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.init.LaunchTimer
import com.welsato.parent.module.basebiz.init.InitTaskBarrier
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.setting.abtest.AbSettings
import com.welsato.parent.module.basebiz.setting.localsettings.LocalAbSettings
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.webview.WebViewInitializer
import com.welsato.parent.module.login.login.OneKeyLoginHelper
import com.welsato.parent.module.plugin.manager.api.IPluginManagerService
import com.welsato.parent.module.ws.event.WsChannelEventCenter
import com.teldalix.healthy.q
import com.ss.android.common.applog.AppLog
import com.ss.android.common.util.ProcessUtils

class HApplication : Application(), DeviceIdGetListener {
    /**
     * Starts true and is cleared only in onDeviceIdGet, so that method does its work once per
     * instance.
     */
    @Volatile private var deviceIdPending = true

    override fun attachBaseContext(base: Context) {
        LaunchTrace.startTrace()
        // Recorded before any setup, so the span measured up to recordEnd in onCreate includes all
        // startup work.
        LaunchTimer.instance.recordStart(System.currentTimeMillis())
        com.bytedance.librarian.a_2.a(base, "", null)
        com.bytedance.news.preload.cache.utils.b_2.a(false)
        d_2.b.a()
        val mainProcess = ProcessUtils.isMainProcess(base)
        var processName = ProcessUtils.getCurrentProcessName(base)
        // Uses half the available processors, rounded down by integer division: 8 cores give 4,
        // and a single core gives 0.
        f.a(
            com.bytedance.lego.init.config.a_2.a_3(base, mainProcess, processName).a(false)
                .a(Runtime.getRuntime().availableProcessors() / 2)
                .a(com.bytedance.lego.init.d_2(1, 2, true, 5L)).a()
        )
        NCAppContext.init(this)
        NCAppContext.getInstance().setDebug(false)
        // These setters write the "application" and "base_context" keys that the extension
        // properties in AppContextKt read back, so they are filled before the init periods below
        // run.
        c_2.b.appContext = this
        c_2.b.setBaseContext(base)
        com.bytedance.hprocess.common.AppContext.appContext = this
        f.c()
        f.a(InitPeriod.APP_ATTACHBASE2SUPER)
        f.b(InitPeriod.APP_ATTACHBASE2SUPER)
        // HSharedPreferences.init is given this Application, so it runs after super has attached
        // the base context.
        super.attachBaseContext(base)
        MultiDex.install(base)
        HSharedPreferences.init(this)
        f.a(InitPeriod.APP_SUPER2ATTACHBASEEND)
        f.b(InitPeriod.APP_SUPER2ATTACHBASEEND)
        // The miniapp setup is skipped when the debug-for-plugin flag is set.
        if (!NCAppContext.getInstance().isDebugForPlugin()) {
            MiniappInitTask().initMiraForMiniapp(this)
        }
    }

    override fun onCreate() {
        TTWebSdkInitTask().run()
        InitTaskBarrier.addPeriod(InitPeriod.APP_ONCREATE2SUPER)
        super.onCreate()
        InitTaskBarrier.addPeriod(InitPeriod.APP_SUPER2ONCREATEEND)
        // Installed after super.onCreate. CrashHandler keeps the default handler present at this
        // moment, so any handler installed earlier still receives crashes after logging.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
        MiniappInitTask().startMiniappServices(this)
        MiniappInitTask().initMiniappProcess(this)

        LaunchTimer.instance.recordEnd(System.currentTimeMillis())
    }

    override fun onDeviceIdGet(deviceId: String) {
        // A non-main process also clears the flag before returning, so it never acts on a later
        // call either.
        if (!deviceIdPending) return
        deviceIdPending = false

        // 只在主进程执行以下逻辑
        if (!ProcessUtils.isMainProcess(this)) return
        WsChannelEventCenter.getProvider().updateDeviceId(deviceId)

        // 注册 Setting 监听，Setting 拉取成功后才能进行后续监听任务
        updateSettings(true)
    }

    /**
     * Returns the HApplication itself rather than the base context.
     */
    override fun getApplicationContext(): Context {
        return this
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // 还原 fontScale 为 1
        if (resources.configuration.fontScale != 1.0f) {
            val config = resources.configuration
            config.fontScale = 1.0f
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return resources
    }

    private fun initWebView(deviceId: String) {
        // The settings listener passes in the server device id. Nothing happens outside the main
        // process.
        if (ProcessUtils.isMainProcess(this)) {
            WebViewInitializer.init2(this, deviceId)
        }
    }

    private fun exposeABAsync() {
        // Runs on the io executor so the settings callback is not blocked. It logs exposure, then
        // resets the local A/B settings, then exposes all settings.
        HExecutors.io().execute("ExposeABAsync") {
            AbSettings.logExposure()
            LocalAbSettings.instance.reset()
            HSettings.exposeAllSettingABSync()
        }
    }

    private fun updateSettings(immediately: Boolean) {
        HLogger.tag("HApplication").d {"HApplication updateSettings immediately:$immediately"}
        // Each call registers one more listener. Because of the deviceIdPending guard, only one
        // call happens per instance.
        SettingsManager.updateSettings(immediately)
        SettingsManager.registerListener(object: com.bytedance.news.common.settings.c_2 {
            override fun a(settingsData: SettingsData) {
                val appSettings = settingsData.appSettings.toString()
                HLogger.tag("HApplication").d {"HApplication updateSettings success settingsData:$appSettings"}
                initWebView(AppLog.getServerDeviceId())
                OneKeyLoginHelper.reportLoginEvent(this@HApplication, settingsData.appSettings)
                exposeABAsync()
                fetchDeviceReport()
                com.bytedance.push.b_2.a().a(this@HApplication, settingsData.appSettings)
                IPluginManagerService::class.java.load().notifySettingsFetched()
            }
        }, true)
    }

    private fun fetchDeviceReport() {
        q.a.a()
            .a { requestReport, error ->
                requestReport?.let {
                    HLogger.tag("HApplication").i { "HApplication fetchDeviceReport, requestReport is $requestReport, error is $error" }
                    // score 不为 0 时才将 score 存起来
                    requestReport.a().takeIf { it != 0f }?.let {
                        DefaultSharedPs.setDeviceScore(it)
                    }
                    // 由 isFirstLogDeviceScore 控制是否上报
                    if (!DefaultSharedPs.isFirstLogDeviceScore()) {
                        HLogger.tag("HApplication").i { "HApplication fetchDeviceReport, log device_score event, score is ${requestReport.a()}" }
                        log("device_score", "score_value" to requestReport.a().toString())
                    }
                    DefaultSharedPs.setFirstLogDeviceScore(false)
                }
            }
    }

    companion object
}
