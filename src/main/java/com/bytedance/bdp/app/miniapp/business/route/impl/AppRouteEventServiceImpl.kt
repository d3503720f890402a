/*
 * Forwards app launch, show, hide and route events to the JS core only after onJsCoreReady has
 * been called. Before that, each call is wrapped as a handler and queued in mDelayMessageList.
 * onJsCoreReady sets mInit, replays the queue in arrival order and then clears it. Every method
 * holds the lock on this instance, so no event can slip between the flag change and the replay.
 * Routing also loads the package's service script, and the route is sent only from that script's
 * load callback.
 */
package com.bytedance.bdp.app.miniapp.business.route.impl

import com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager
import com.bytedance.bdp.app.miniapp.business.route.IRouteEventHandler
import com.bytedance.bdp.app.miniapp.business.route.OnAppHideEvent
import com.bytedance.bdp.app.miniapp.business.route.OnAppLaunchEvent
import com.bytedance.bdp.app.miniapp.business.route.OnAppRouteEvent
import com.bytedance.bdp.app.miniapp.business.route.OnAppShowEvent
import com.bytedance.bdp.app.miniapp.business.route.RouteEventBean
import com.bytedance.bdp.app.miniapp.business.route.contextservice.AppRouteEventService
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.tt.miniapp.JsRuntime
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.jsbridge.FileSelectorContract
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.report.TimeLogger
import com.tt.miniapp.util.JsCoreUtils
import com.tt.miniapphost.AppBrandLogger

/**
 * 应用路由相关服务实现
 */
class AppRouteEventServiceImpl: AppRouteEventService {
    constructor(appContext: MiniAppContext) : super(appContext)

    /**
     * Set to true once in onJsCoreReady and never reset; read and written only under the lock on
     * this.
     */
    private var mInit = false
    /**
     * Events that arrived before the JS core was ready, kept in arrival order and emptied after
     * replay.
     */
    private val mDelayMessageList = ArrayList<IRouteEventHandler?>()

    override fun onAppLaunch() {
        synchronized(this) {
            if (mInit) {
                appContext.getService(JsCoreUtils::class.java).sendAppLaunch()
            } else {
                mDelayMessageList.add(OnAppLaunchEvent(appContext))
            }
        }
    }

    override fun onJsCoreReady() {
        synchronized(this) {
            // A second call finds mInit already set and does nothing, so the queue is replayed at
            // most once.
            if (!mInit) {
                mInit = true
                // Replay runs while the lock is still held, so concurrent callers wait and their
                // events are sent directly after the queued ones.
                if ( !mDelayMessageList.isEmpty() ){
                    for (delayMessage in mDelayMessageList) {
                        delayMessage?.apply {
                            act()
                            AppBrandLogger.d("AppRouteEventServiceImp", "post delay message$name")
                        }
                    }
                    mDelayMessageList.clear()
                }
            }
        }
    }

    override fun onAppShow() {
        synchronized(this) {
            if (mInit) {
                appContext.getService(JsCoreUtils::class.java).sendAppEnterForeground()
            } else {
                mDelayMessageList.add(OnAppShowEvent(appContext))
            }
        }
    }

    override fun onAppHide() {
        synchronized(this) {
            if (mInit) {
                appContext.getService(JsCoreUtils::class.java).sendAppEnterBackground()
            } else {
                mDelayMessageList.add(OnAppHideEvent(appContext))
            }
        }
    }

    override fun onAppRoute(pkgConfig: PackageConfig, routeEventBean: RouteEventBean) {
        synchronized(this) {
            if (mInit) {
                // Records a timing entry tagged with the route path and open type before any
                // script work starts.
                appContext.getService(TimeLogger::class.java)
                    .logTimeDuration("AppRouteEventServiceImp_onAppRoute", routeEventBean.path,
                        routeEventBean.openType
                    )
                // An independent package's root is prepended verbatim, so a root of "pkgA/" gives
                // "pkgA/app-service.js"; every other package uses the shared "app-service.js".
                val script = if (pkgConfig.isIndependent) {
                    pkgConfig.root + "app-service.js"
                } else {
                    "app-service.js"
                }
                // The route reaches the JS core only from this callback, after the script has
                // loaded.
                val loadCallback = object : JsRuntime.LoadCallback {
                    override fun onLoadSuccess() {
                        appContext.getService(AutoTestManager::class.java)
                            .addEvent("loadMainJsSuccess")
                        appContext.getService(JsCoreUtils::class.java)
                            .sendAppRoute(routeEventBean.renderViewId,
                                routeEventBean.path,
                                routeEventBean.queryStr,
                                routeEventBean.openType,
                                routeEventBean.renderType
                            )
                        // 路由成功后延时通知 WindowRoot
                        BdpPool.postMain(300,
                        object: Runnable {
                            override fun run() {
                                appContext.getService(MiniAppViewService::class.java).viewWindowRoot.onAppRouteSuccess()
                            }
                        })
                    }

                    override fun evalException(e: java.lang.Exception) {
                    }
                }

                val runtime = appContext.getService(JsRuntimeManager::class.java).currentRuntime as FileSelectorContract
                // The same script name is used for the load request and the one-shot subscription,
                // which ties the callback to this script.
                runtime.loadJsScriptIfNot(script, false)
                runtime.subscribeJsLoadOnce(script, loadCallback)
            } else {
                // Queued with its package config and bean so that the full route can be replayed
                // once the JS core is ready.
                mDelayMessageList.add(OnAppRouteEvent(appContext, pkgConfig, routeEventBean))
            }
        }
    }

    override fun onDestroy() {

    }
}
