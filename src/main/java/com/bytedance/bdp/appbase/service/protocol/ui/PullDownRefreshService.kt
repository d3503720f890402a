/*
 * Abstract control of the current page's pull-down refresh; both calls report through the ui
 * package's ResultCallback.
 */
package com.bytedance.bdp.appbase.service.protocol.ui

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The pull-down refresh of the mini-app's current page. */
abstract class PullDownRefreshService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun startPullDownRefresh(callback: ResultCallback)

    abstract fun stopPullDownRefresh(callback: ResultCallback)
}
