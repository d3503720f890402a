/*
 * Declares a service that shows and hides an activity entry view, reporting each call's outcome
 * through a ResultCallback.
 */
package com.bytedance.bdp.appbase.service.protocol.ui

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

abstract class ActivityEnterViewService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    companion object {}

    abstract fun showActivityEnterView(callback: ResultCallback)

    abstract fun hideActivityEnterView(callback: ResultCallback)
}
