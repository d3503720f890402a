package com.tt.miniapp.exit

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * Runs a mini-app's exit once the app may close. The app's script would first hear that it is
 * about to close and answer through onBeforeCloseReturnSync; the script runtime is not in this
 * build, so nothing holds the exit back and it goes on, on the main thread.
 */
class AppBrandExitManager(context: MiniAppContext) : ContextService<MiniAppContext>(context) {

    fun onBeforeExit(exitType: Int, onExit: Runnable) {
        BdpPool.runOnMain(onExit)
    }
}
