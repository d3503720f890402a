package com.tt.miniapp.base.lifecycle

import com.bytedance.bdp.app.miniapp.business.launch.contextservice.LaunchScheduler
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.operate.SimpleOperateListener
import com.bytedance.bdp.appbase.context.service.operate.sync.BaseOperateResult
import com.bytedance.bdp.appbase.lifecycle.contextservice.LifecycleService

/**
 * exitMiniProgram: the launch finishes the app; a full exit closes it (exit type 1, silent),
 * otherwise it goes to the background as the close button does (exit type 100).
 */
class LifeCycleServiceImpl(context: BdpAppContext) : LifecycleService(context) {
    override fun exitApp(isFullExit: Boolean, isFullExitWithRemoveTask: Boolean?, listener: SimpleOperateListener) {
        appContext.getService(LaunchScheduler::class.java).tryFinishApp(if (isFullExit) 1 else 100)
        listener.onCompleted(BaseOperateResult.createOK())
    }
}
