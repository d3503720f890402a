package com.bytedance.bdp.appbase.lifecycle.contextservice

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener

/** Leaving the mini-app from its own script. */
abstract class LifecycleService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * Closes the mini-app; with isFullExit the container is finished too, with
     * isFullExitWithRemoveTask also its task.
     */
    abstract fun exitApp(isFullExit: Boolean, isFullExitWithRemoveTask: Boolean?, listener: SimpleOperateListener)
}
