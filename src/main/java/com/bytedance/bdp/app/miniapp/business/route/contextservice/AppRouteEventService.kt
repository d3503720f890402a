/*
 * Defines the launch, JS core ready, show, hide and route callbacks that a mini app context
 * service must handle; implementations decide when each one reaches the JS core.
 */
package com.bytedance.bdp.app.miniapp.business.route.contextservice

import com.bytedance.bdp.app.miniapp.business.route.RouteEventBean
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * 应用路由事件服务
 */
abstract class AppRouteEventService : ContextService<MiniAppContext> {
    constructor(appContext: MiniAppContext) : super(appContext)

    abstract fun onAppLaunch()
    abstract fun onJsCoreReady()
    abstract fun onAppShow()
    abstract fun onAppHide()
    /**
     * Takes the package config so the implementation can choose which service script to load.
     */
    abstract fun onAppRoute(pkgConfig: PackageConfig, routeEventBean: RouteEventBean)
}
