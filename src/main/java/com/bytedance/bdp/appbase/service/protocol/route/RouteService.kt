package com.bytedance.bdp.appbase.service.protocol.route

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteCallback

/**
 * The page stack of a mini-app: each move reports through the callback whether it was made.
 */
abstract class RouteService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun navigateTo(pageUrl: String, callback: RouteCallback)

    abstract fun redirectTo(pageUrl: String, callback: RouteCallback)

    abstract fun navigateBack(backStep: Int, callback: RouteCallback)

    abstract fun switchTab(pageUrl: String, callback: RouteCallback)

    abstract fun reLaunch(pageUrl: String, callback: RouteCallback)
}
