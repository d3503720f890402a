/*
 * Sets up the Flutter container at app start and holds process-wide hooks shared by native code
 * and Flutter pages. init runs four steps in order: vessel setup with host service registration,
 * plugin and route wiring, background/foreground event publishing, and native account setup.
 * preloadFlutter is called on its own with a context and pre-creates the main engine once,
 * attaching channels when its plugins register. Activity results and named events fan out to
 * listener lists kept in this object. The notification handler links HEventPool and Flutter in
 * both directions, and tags events that come from Flutter so they are not sent back to it.
 */
package com.welsato.parent.module.flutter

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.bytedance.flutter.vessel.VesselEnvironment
import com.bytedance.flutter.vessel.VesselManager
import com.bytedance.flutter.vessel.host.VesselServiceRegistry
import com.bytedance.flutter.vessel.host.api.IHostSettingsService
import com.bytedance.flutter.vessel.host.api.business.IHostPayService
import com.bytedance.flutter.vessel.host.api.business.IHostScanCodeService
import com.bytedance.flutter.vessel.host.api.business.IHostShareService
import com.bytedance.flutter.vessel.host.api.business.IHostUserService
import com.bytedance.flutter.vessel_extra.PayServiceImpl
import com.bytedance.flutter.vessel_extra.ScanCodeServiceImpl
import com.bytedance.flutter.vessel_extra.SettingsServiceImpl
import com.bytedance.flutter.vessel_extra.ShareServiceImpl
import com.bytedance.flutter.vessel_extra.UserServiceImpl
import com.bytedance.flutter.vessel.route.RouteAppPlugin
import com.bytedance.flutter.vessel.route.viewbuilder.PluginRegisterCallback
import com.bytedance.notification.NotificationHandler
import com.bytedance.notification.NotificationPlugin
import com.bytedance.sharedpreference.EhSharedPreferencePlugin
import com.bytedance.sharedpreference.SharedPreferencesProvider
import com.renvenia.eh_video_player.EhVideoPlayerPlugin
import com.renvenia.eh_video_player.VideoPreloader
import com.welsato.common.DeviceIdGetListener
import com.welsato.common.DeviceIdHelper
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.NCConfig
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.store.KevaSharedPreference
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.flutter.commonability.CommonAbility
import com.welsato.parent.module.flutter.core.FlutterChannelBinder
import com.welsato.parent.module.flutter.core.RouteRegistry
import com.welsato.parent.module.flutter.settings.SettingsHolder
import com.ss.android.common.applog.TeaAgent
import com.ss.ttvideoengine.PreloaderVideoModelItem
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.model.VideoModel
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.PluginRegistry
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.Executor

internal const val TAG = "module-flutter"
/**
 * Name of the engine that preloadFlutter pre-creates; DestroyConfigProvider returns a config only
 * for this name.
 */
internal const val MAIN_ENGINE = "main_engine"

object FlutterModule {

    /**
     * Set before the engine is requested, so a second call returns early even if the first preload
     * has not yet reported success; nothing resets it.
     */
    private var preloaded = false
    /**
     * onActivityResult iterates a copy, so a listener can remove itself while being notified
     * without disturbing the loop.
     */
    private val activityResultListeners = mutableListOf<ActivityResultListener>()

    /**
     * Runs the four setup steps in order and has no repeat-call guard, unlike preloadFlutter, so
     * each call repeats every registration.
     */
    fun init() {
        // 1. 初始化虚拟机容器
        initVessel()
        // 2. 初始化播放器、路由、Keva 等相关功能
        initPlugins()
        // 3. 一些注册监听的操作
        registerBackgroundListener()
        // 4. 初始化 Account Native
        initAccountNative()
    }

    fun preloadFlutter(context: Context) {
        // 预加载
        if (preloaded) {
            return
        }
        preloaded = true
        // CommonAbility is initialized before the engine is requested, and only on the first
        // preload call.
        CommonAbility.init()
        HLogger.tag(TAG).i { "HFlutter.preloadFlutter start" }
        RouteAppPlugin.preCreateFlutterEngine(
            context,
            MAIN_ENGINE,
            null,
            object : PluginRegisterCallback() {
                override fun onPluginRegister(
                    flutterEngine: FlutterEngine,
                    pluginRegistry: PluginRegistry
                ) {
                    HLogger.tag(TAG).i { "HFlutter.preloadFlutter success" }
                    // Uses MAIN_ENGINE as the token, while engines created through routes are
                    // attached under their view token in initRoutes.
                    FlutterChannelBinder.attach(
                        flutterEngine,
                        pluginRegistry,
                        MAIN_ENGINE
                    )
                    log("flutter_engine_preload_success")
                }
            }
        )
    }

    fun addActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.add(listener)
    }

    fun removeActivityResultListener(listener: ActivityResultListener) {
        activityResultListeners.remove(listener)
    }

    /**
     * Each result goes to every listener with no filtering, so each listener must check
     * requestCode itself.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (listener in activityResultListeners.toTypedArray()) {
            listener.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Has no remove method; listeners stay registered for the life of this object.
     */
    private val eventListeners = mutableListOf<EventChannelHandler>()

    fun addEventListener(listener: EventChannelHandler) {
        eventListeners.add(listener)
    }

    /**
     * A listener is called only when its getEventNames contains eventName, so a null name reaches
     * only listeners that list null; every matching listener is called.
     */
    fun dispatchEvent(eventName: String?, data: Map<String, Any>?) {
        for (listener in eventListeners.toTypedArray()) {
            if (listener.getEventNames().contains(eventName)) {
                listener.sendEvent(eventName, data)
            }
        }
    }

    /**
     * The flags are set before startInitialization and init so that they apply to this setup;
     * getAppInfo is read once here, and the device-id listener below re-sends the id fields later.
     */
    private fun initVessel() {
        VesselEnvironment.disableAccessibility = true
        VesselEnvironment.enableShellInitOpt = false
        val appContext = NCAppContext.getAppContext()
        VesselManager.getInstance().startInitialization(appContext, null)
        VesselManager.getInstance().init(appContext, getAppInfo())
        // the host's services that the pages' bridges ask the vessel for
        VesselServiceRegistry.registerService(IHostPayService::class.java, PayServiceImpl())
        VesselServiceRegistry.registerService(IHostShareService::class.java, ShareServiceImpl())
        VesselServiceRegistry.registerService(IHostScanCodeService::class.java, ScanCodeServiceImpl())
        VesselServiceRegistry.registerService(IHostUserService::class.java, UserServiceImpl())
        VesselServiceRegistry.registerService(IHostSettingsService::class.java, SettingsServiceImpl())

        DeviceIdHelper.addDidListener(object : DeviceIdGetListener {
            override fun onDeviceIdGet(deviceId: String) {
                // 拿到 deviceId 后刷新公共参数
                VesselEnvironment.addCommonAppInfo(getDeviceInfo())
            }
        }, true)
    }

    private fun initPlugins() {
        // 初始化 Settings
        val settings = SettingsHolder
        // 初始化 Flutter 路由
        initRoutes()
        // 初始化 Channel
        RouteRegistry.register()
        // 初始化通知监听
        initNotification()
        // 初始化 eh_video_player
        EhVideoPlayerPlugin.setFactories(
            VideoPlayerInitializer,
            VideoEngineFactory,
            null,
            object : VideoPreloader {
                override fun preload(videoModel: VideoModel) {
                    // Queues a preload at the same SuperHigh resolution that VideoEngineFactory
                    // configures, with a size argument of 1024 * 500 = 512000.
                    TTVideoEngine.addTask(
                        PreloaderVideoModelItem(
                            videoModel,
                            Resolution.SuperHigh,
                            1024 * 500L, false
                        )
                    )
                }

            }, null)
        // 初始化 eh_shared_preference
        EhSharedPreferencePlugin.setProvider(object : SharedPreferencesProvider {
            // The context is ignored; each name opens a KevaSharedPreference with that name.
            override fun openPreferences(context: Context, name: String): SharedPreferences {
                return KevaSharedPreference(name)
            }
        })
    }

    /**
     * Channels are attached to each route-created engine under its view token and detached by that
     * same token on destroy, so both callbacks must receive matching tokens.
     */
    private fun initRoutes() {
        // 注册 Flutter 路由
        RouteAppPlugin.init(FlutterRouteHandler)
        RouteAppPlugin.setDestroyConfigProvider(DestroyConfigProvider)
        RouteAppPlugin.addFlutterViewListener(object : RouteAppPlugin.IFlutterEngineListener {
            override fun onFlutterEngineCreated(
                viewToken: String,
                flutterEngine: FlutterEngine,
                pluginRegistry: PluginRegistry,
            ) {
                FlutterChannelBinder.attach(
                    flutterEngine,
                    pluginRegistry,
                    viewToken,
                )
            }

            override fun onFlutterEngineDestroyed(
                viewToken: String,
                flutterEngine: FlutterEngine,
                pluginRegistry: PluginRegistry,
            ) {
                FlutterChannelBinder.detach(viewToken)
            }
        })
    }

    private fun initNotification() {
        NotificationPlugin.setHandler(object : NotificationHandler {
            // A PublishSubject replays nothing, so a Flutter subscriber sees only events published
            // after it subscribes.
            val subject: PublishSubject<Pair<String?, Any?>> = PublishSubject.create()

            init {
                // Registered when the handler object is constructed, before the handler is passed
                // to setHandler.
                HEventPool.addAllEventListener(object : HEventListener() {
                    override fun callback(event: HEvent): Boolean {
                        // Events that Flutter published through publish below are skipped, so they
                        // never loop back into Flutter's subject.
                        if (!event.fromFlutter) {
                            subject.onNext(event.name to event.obj)
                        }
                        return false
                    }
                })
            }

            override fun publish(name: String?, obj: Any?) {
                // A null name becomes the empty string, and the event is marked as coming from
                // Flutter.
                HEventPool.publish(HEvent(name.orEmpty(), obj, fromFlutter = true))
            }

            override val publishSubject: Subject<Pair<String?, Any?>>
                get() = subject
        })
    }

    /**
     * Holds the same three TeaAgent fields as getAppInfo, read again at call time, when the device
     * id has arrived.
     */
    private fun getDeviceInfo(): Map<String, String> {
        val deviceInfo = HashMap<String, String>()
        deviceInfo["deviceId"] = TeaAgent.getServerDeviceId()
        deviceInfo["sessionKey"] = TeaAgent.getSessionKey()
        deviceInfo["installId"] = TeaAgent.getInstallId()
        return deviceInfo
    }

    /**
     * Publishes app_background and app_foreground to HEventPool, where the listener in
     * initNotification can forward them to Flutter.
     */
    private fun registerBackgroundListener() {
        ActivityManager.getInstance().addAppBackGroundListener(object : ActivityManager.OnAppBackGroundListener {
            override fun onAppBackground() {
                HEventPool.publish(HEvent("app_background", null))
            }

            override fun onAppForeground() {
                HEventPool.publish(HEvent("app_foreground", null))
            }

        })
    }

    private fun initAccountNative() {
        // Runs last in init, after the vessel and plugins are set up.
        AccountFFI.initCpp()
    }

    /**
     * Every value is a String, so numeric fields are converted; the device fields come from
     * TeaAgent at the moment of the call.
     */
    private fun getAppInfo(): Map<String, String> {
        val appInfo = HashMap<String, String>()
        appInfo["appId"] = NCConfig.AID.toString()
        val instance = NCAppContext.getInstance()
        appInfo["appName"] = instance.appName
        appInfo["appVersion"] = instance.versionCode.toString()
        appInfo["channel"] = instance.channel
        appInfo["deviceId"] = TeaAgent.getServerDeviceId()
        appInfo["sessionKey"] = TeaAgent.getSessionKey()
        appInfo["installId"] = TeaAgent.getInstallId()
        appInfo["updateVersionCode"] = instance.updateVersionCode.toString()
        return appInfo
    }
}
