/*
 * Creates and holds the HeliumApp engine for a mini game, building it on the JS thread so setup
 * can evaluate script. On success the engine is configured, "setupEngine();" is evaluated, the
 * ready flag is set, and activity resume and pause are forwarded to the engine on the JS thread.
 * mHeliumInitSyncObj guards heliumApp and isHeliumReady across initHelium, setGameHeliumApp and
 * the permission check. Permission changes are passed to HeliumApp's static setter on the JS
 * thread with the scope name cut out of the permission string.
 */
package com.tt.miniapp.component

import android.app.Activity
import android.content.ContextWrapper
import android.os.Bundle

import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.helium.MediaLoaderImpl
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.hostimpl.loader.BdpLoaderService
import com.he.Helium
import com.he.HeliumApp
import com.he.IPlatformCamera
import com.he.SlardarMonitor
import com.he.jsbinding.JsContext
import com.he.jsbinding.JsScopedContext
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.base.activity.ActivityServiceInterface
import com.tt.miniapp.component.nativeview.canvas.PlatformCamera
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapphost.AppBrandLogger
import com.tt.miniapphost.report.ApiReportHelper

import org.json.JSONObject

class HeliumEnvService(appContext: MiniAppContext) :
        ContextService<MiniAppContext>(appContext) {

    /**
     * 当前小游戏使用的 HeliumApp 引擎实例.
     */
    var heliumApp: HeliumApp? = null
        private set
    /**
     * Becomes true only after setup and the setupEngine evaluation both succeed, and returns to
     * false when setup throws.
     */
    var isHeliumReady = false
        private set
    private val mHeliumInitSyncObj = Any()

    /**
     * Grows by one each time the engine asks the factory set in initHelium for a camera.
     */
    val heliumCameras = ArrayList<PlatformCamera>()

    /**
     * onSuccess receives the ready engine; onFailure receives the exception thrown during setup or
     * while scheduling on the JS thread.
     */
    interface InitCallback {
        fun onSuccess(heliumApp: HeliumApp?)
        fun onFailure(e: Exception)
    }

    /**
     * Sends the engine's requests to load a native library to the host's BdpLoaderService,
     * wrapping the engine callback so the host's result is passed back.
     */
    private object LoadSoInHostImpl : HeliumApp.LoadSoInHostCallback {
        override fun loadSoInHost(s: String?, callback: HeliumApp.LoadSoCallback?) {
            AppBrandLogger.d("HeliumEnvService", s)
            BdpManager.getInst().getService(BdpLoaderService::class.java).loadSoInHost(s, LoadSoCallbackAdapter(callback))
        }

        private class LoadSoCallbackAdapter(val callback: HeliumApp.LoadSoCallback?): BdpLoaderService.LoadCallback {
            /**
             * Relays the host's success flag and message unchanged to the engine's callback.
             */
            override fun complete(success: Boolean, msg: String?) {
                AppBrandLogger.d("HeliumEnvService", "success:", success, "msg:", msg)
                callback!!.complete(success, msg)
            }
        }
    }

    /**
     * The whole setup runs inside the JS-thread callback and under the lock, so concurrent calls
     * are handled one at a time and see each other's results.
     */
    fun initHelium(initCallback: InitCallback?) {
        val runnable = object : JsContext.ScopeCallback {
            override fun run(context: JsScopedContext) {
                synchronized(mHeliumInitSyncObj) {
                    // A second call after a successful setup, or after setGameHeliumApp installed
                    // a ready engine, reuses that engine and reports success without building a
                    // new one.
                    if (isHeliumReady && heliumApp != null) {
                        initCallback?.onSuccess(heliumApp)
                        return
                    }
                    var exception: Exception? = null
                    try {
                        // Any exception from here down to the handler assignment is caught below,
                        // which clears the engine and skips the setupEngine evaluation.
                        heliumApp = HeliumApp(appContext.applicationContext as ContextWrapper)
                        SlardarMonitor.setMonitor(object : SlardarMonitor.IReportMonitor {
                            override fun event(eventCategory: String?, metric: JSONObject?,
                                               category: JSONObject?, extra: JSONObject?) {
                                ApiReportHelper.reportEvent(appContext, null, null, eventCategory, metric, category, extra)
                            }
                        })
                        Helium.setupGame(heliumApp)
                        // Each camera the engine creates is recorded in heliumCameras before it is
                        // handed back.
                        heliumApp!!.setPlatformCameraFactory(object : HeliumApp.PlatformCameraFactory {
                            override fun createPlatformCamera(): IPlatformCamera {
                                val rst = PlatformCamera(appContext)
                                heliumCameras.add(rst);
                                return rst
                            }
                        })
                        heliumApp!!.apply {
                            setLoadSoInHostCallback(LoadSoInHostImpl)
                            settingsProvider = appContext.getService(JsRuntimeManager::class.java)
                                    .currentRuntime
                            mediaLoader = MediaLoaderImpl(appContext)
                            setup()
                            // The engine's handler is the current runtime's JS thread handler, the
                            // same thread that setup runs on.
                            handler = appContext.getService(JsRuntimeManager::class.java)
                                    .currentRuntime.jsThreadHandler
                        }

                    } catch (e: Exception) {
                        AppBrandLogger.e("HeliumEnvService", e)
                        exception = e
                        heliumApp = null
                        isHeliumReady = false
                    }
                    // On failure the callback fires and the method returns, so nothing is
                    // evaluated and no lifecycle hooks are registered.
                    if (exception != null) {
                        initCallback?.onFailure(exception)
                        return
                    }
                    // The ready flag is set only after this evaluation, and onSuccess is called
                    // before the lifecycle hooks are registered.
                    context.eval("setupEngine();", null)
                    isHeliumReady = true
                    initCallback?.onSuccess(heliumApp)
                    setupHeliumAppLifeCycle(appContext)
                }
            }
        }
        try {
            val runtime = appContext.getService(JsRuntimeManager::class.java).currentRuntime
            // executeJsRunnable is used when already on the JS thread and executeInJsThread
            // otherwise; either way the callback gets the JsScopedContext it needs for eval.
            if (runtime.inJsThread()) {
                runtime.executeJsRunnable("initHelium", runnable)
            } else {
                runtime.executeInJsThread("initHelium", runnable)
            }
        } catch (t: Exception) {
            // Errors from getting the runtime or scheduling the task are sent to the same
            // onFailure as setup errors.
            initCallback?.onFailure(t)
        }
    }

    /**
     * Registered once per successful initHelium.
     */
    private fun setupHeliumAppLifeCycle(context: BdpAppContext) {
        context.getService(ActivityServiceInterface::class.java)
                .registerActivityLifecycleCallbacks(object : ActivityServiceInterface.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    }

                    override fun onActivityStarted(activity: Activity) {
                    }

                    // Resume and pause are sent to the JS thread so the engine is only touched on
                    // the thread it was set up on.
                    override fun onActivityResumed(activity: Activity) {
                        context.getService(JsRuntimeManager::class.java).currentRuntime
                                .executeInJsThread("onActivityResumed:${activity::class.java.name}",
                                        object : JsContext.ScopeCallback {
                                            override fun run(context: JsScopedContext?) {
                                                heliumApp!!.resume()
                                            }
                                        })
                    }

                    override fun onActivityPaused(activity: Activity) {
                        context.getService(JsRuntimeManager::class.java).currentRuntime
                                .executeInJsThread("onActivityPaused:${activity::class.java.name}",
                                        object : JsContext.ScopeCallback {
                                            override fun run(context: JsScopedContext?) {
                                                heliumApp!!.pause()
                                            }
                                        })
                    }

                    override fun onActivityStopped(activity: Activity) {
                    }

                    // Once the engine is cleared, the callbacks report that they can be
                    // unregistered.
                    override fun shouldUnregister() = heliumApp == null

                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
                    }

                    override fun onActivityDestroyed(activity: Activity) {
                    }

                    // The current engine instance serves as the identity of this callback
                    // registration.
                    override fun uniquelyIdentify() = heliumApp
                })
    }

    /**
     * Lets a caller install an engine created elsewhere; if isHeliumReady is true, a later
     * initHelium reuses it as is.
     */
    fun setGameHeliumApp(heliumApp: HeliumApp, isHeliumReady: Boolean) {
        synchronized(this.mHeliumInitSyncObj) {
            this.heliumApp = heliumApp
            this.isHeliumReady = isHeliumReady
        }
    }

    /**
     * Only checks for an engine before scheduling; the lock is released before the task is posted.
     */
    fun notifyBdpPermissionStatusChanged(bdpPermission: BdpPermission, granted: Boolean) {
        synchronized(this.mHeliumInitSyncObj) {
            if (heliumApp == null) {
                // HeliumApp 尚未创建，直接返回
                return
            }
        }

        val jsTask = PermissionStatusCallback(bdpPermission, granted)
        try {
            val runtime = appContext.getService(JsRuntimeManager::class.java).currentRuntime
            if (runtime.inJsThread()) {
                runtime.executeJsRunnable("notifyBdpPermissionStatusChanged", jsTask)
            } else {
                runtime.executeInJsThread("notifyBdpPermissionStatusChanged", jsTask)
            }
        } catch (t: Throwable) {
            // Scheduling errors are logged and not passed back to the caller.
            BdpLogger.e("HeliumEnvService", "execute notifyBdpPermissionStatusChanged error", t)
        }
    }

    private class PermissionStatusCallback(val permission: BdpPermission, val granted: Boolean) : JsContext.ScopeCallback {
        override fun run(context: JsScopedContext?) {
            val permissionScope = permission.permissionScope
            // 取 "scope." 之后的部分，找不到时为空串
            var scope = ""
            if (permissionScope != null) {
                val idx = permissionScope.indexOf("scope.")
                if (idx >= 0) {
                    // "scope." is six characters long, so "scope.camera" gives "camera", and
                    // "a.scope.record" finds the match at index 2 and gives "record".
                    scope = permissionScope.substring(idx + 6)
                }
            }
            try {
                // The scope is passed to a static setter on HeliumApp rather than to this
                // service's engine instance, and any error is only logged.
                HeliumApp.setHostSensitivePermissionStatus(scope, granted)
            } catch (e: Throwable) {
                BdpLogger.e("HeliumEnvService", "setHostSensitivePermissionStatus error", e)
            }
        }
    }

    companion object
}
