package com.bytedance.bdp.appbase.service.protocol.launch

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONObject

/** Restarts the mini-app, or returns to the mini-app that opened it. */
abstract class LaunchAppService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    interface NavigateMiniAppCallback {
        fun onNavigateSuccess()

        /** failType 1: the mini-app was not opened by another mini-app. */
        fun onNavigateFail(failType: Int)

        fun onNavigateInternalError(errorInfo: String)
    }

    /** fromAsyncUpdate: the restart applies an update that was downloaded in the background. */
    abstract fun restartApp(fromAsyncUpdate: Boolean)

    abstract fun navigateBackMiniApp(extraData: JSONObject?, navigateMiniAppCallback: NavigateMiniAppCallback)
}
