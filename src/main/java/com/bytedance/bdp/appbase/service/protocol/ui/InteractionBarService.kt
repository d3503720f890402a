/*
 * Declares a service that shows and hides an interaction bar, reporting each call's success or
 * failure through a ResultCallback.
 */
package com.bytedance.bdp.appbase.service.protocol.ui

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

abstract class InteractionBarService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    companion object {}

    abstract fun showInteractionBar(callback: ResultCallback)

    abstract fun hideInteractionBar(callback: ResultCallback)
}
