package com.tt.miniapp.business.ui

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.service.protocol.ui.PullDownRefreshService
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.jsbridge.JsRuntimeManager
import com.tt.miniapp.page.MiniAppViewService

/**
 * The pull-down refresh of the page on top of the mini-app's window stack: starting it tells the
 * script "onPullDownRefresh", as a user's pull would; stopping it ends the refresh. Both need a
 * page to show.
 */
class PullDownRefreshServiceImpl(appContext: MiniAppContext) : PullDownRefreshService(appContext) {

    /** Whether the current page is refreshing. */
    private var refreshing = false

    private fun onCurrentPage(callback: ResultCallback, action: () -> Unit) {
        BdpPool.runOnMain {
            if (appContext.getService(MiniAppViewService::class.java).viewWindowRoot.topView?.currentPage == null) {
                callback.onFailed(1, "current page is null")
            } else {
                action()
                callback.onSucceed()
            }
        }
    }

    override fun startPullDownRefresh(callback: ResultCallback) {
        onCurrentPage(callback) {
            if (!refreshing) {
                refreshing = true
                appContext.getService(JsRuntimeManager::class.java).jsBridge?.sendMsgToJsCore("onPullDownRefresh", "{}", -1)
            }
        }
    }

    override fun stopPullDownRefresh(callback: ResultCallback) {
        onCurrentPage(callback) { refreshing = false }
    }
}
