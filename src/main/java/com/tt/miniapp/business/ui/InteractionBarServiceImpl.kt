/*
 * Shows or hides the interaction bar of the page at the top of the mini app's view window and
 * reports the outcome through a ResultCallback. Both methods run the same checks in the same
 * order. A top page view must exist, it must have a current page, and that page must have a bottom
 * bar, or the call fails with 21100. Only then is the bar's state checked, failing with 21101 if
 * it is already as requested. Otherwise the page is told to change it and onSucceed is called.
 */
package com.tt.miniapp.business.ui

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.ui.InteractionBarService
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.page.TopPageView

class InteractionBarServiceImpl(context: BdpAppContext) : InteractionBarService(context) {

    /**
     * Holds no state of its own, so there is nothing to release.
     */
    override fun onDestroy() {
    }

    override fun showInteractionBar(callback: ResultCallback) {
        val viewService = appContext.getService(MiniAppViewService::class.java)
        // The window root's top view is read as a TopPageView, and a null one is reported as
        // unavailable with 21100.
        val topView = viewService.viewWindowRoot.topView as TopPageView?
        if (topView == null) {
            callback.onFailed(
                21100,
                "interaction bar is not available in this scene"
            )
            return
        }
        val currentPage = topView.currentPage
        if (currentPage == null) {
            callback.onFailed(
                21100,
                "interaction bar is not available in this scene"
            )
            return
        }
        // A page without a bottom bar gets the same 21100 as having no page at all, not a state
        // error.
        val hasBottomBar = currentPage.bottomBar != null
        if (!hasBottomBar) {
            callback.onFailed(
                21100,
                "interaction bar is not available in this scene"
            )
            return
        }

        // Showing an already shown bar fails with 21101 instead of being silently accepted, so the
        // caller can tell a no-op from a change.
        val isAlreadyShow = currentPage.isInteractionBarShown()
        if (isAlreadyShow) {
            callback.onFailed(
                21101,
                "interaction bar has already been shown"
            )
            return
        }

        currentPage.showInteractionBar()
        callback.onSucceed()
    }

    override fun hideInteractionBar(callback: ResultCallback) {
        val viewService = appContext.getService(MiniAppViewService::class.java)
        // Uses the same lookup and the same 21100 checks as showInteractionBar.
        val topView = viewService.viewWindowRoot.topView as TopPageView?
        if (topView == null) {
            callback.onFailed(
                21100,
                "interaction bar is not available in this scene"
            )
            return
        }
        val currentPage = topView.currentPage
        if (currentPage == null) {
            callback.onFailed(
                21100,
                "interaction bar is not available in this scene"
            )
            return
        }
        val hasBottomBar = currentPage.bottomBar != null
        if (!hasBottomBar) {
            callback.onFailed(
                21100,
                "interaction bar is not available in this scene"
            )
            return
        }

        // This mirrors the show path: hiding a bar that is already hidden fails with 21101, and
        // only a real change reaches hideInteractionBar and onSucceed.
        val isAlreadyHide = currentPage.isInteractionBarHidden()
        if (isAlreadyHide) {
            callback.onFailed(
                21101,
                "interaction bar has already been hidden"
            )
            return
        }

        currentPage.hideInteractionBar()
        callback.onSucceed()
    }

}
