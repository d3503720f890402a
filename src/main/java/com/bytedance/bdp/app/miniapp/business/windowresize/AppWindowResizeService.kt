/*
 * Declares an app-context service that takes page window-resize notifications as runnables and is
 * told separately when the JS core is ready.
 */
package com.bytedance.bdp.app.miniapp.business.windowresize

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * Bdp AppContext 级别的 Service
 */
abstract class AppWindowResizeService(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {
    abstract fun onPageWindowResize(notify: Runnable)
    abstract fun onJsCoreReady()
}
