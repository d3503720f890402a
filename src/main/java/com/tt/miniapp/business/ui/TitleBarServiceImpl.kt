package com.tt.miniapp.business.ui

import android.graphics.Color
import android.graphics.Rect
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService
import com.bytedance.bdp.appbase.titlebar.BdpTitleBar
import com.bytedance.bdp.appbase.titlebar.BdpTitleBarHelper
import com.bytedance.bdp.bdpbase.util.DensityUtil
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.titlemenu.MenuService

/**
 * The title bar of the page on top of the mini-app's window stack. What the home and menu buttons
 * show is kept in BdpTitleBarService, which pages read when they build their bar, and is applied
 * to the current page's bar at once. Views are changed on the main thread.
 */
class TitleBarServiceImpl(appContext: MiniAppContext) : TitleBarService(appContext) {

    private val currentTitleBar: BdpTitleBar?
        get() = appContext.getService(MiniAppViewService::class.java).viewWindowRoot.topView?.currentPage?.titleBar

    /** Changes the current page's bar, or fails when no page shows. */
    private fun onTitleBar(callback: ResultCallback, change: (BdpTitleBar) -> Unit) {
        BdpPool.runOnMain {
            val titleBar = currentTitleBar
            if (titleBar == null) {
                callback.onFailed(1, "current page is null")
            } else {
                change(titleBar)
                callback.onSucceed()
            }
        }
    }

    /**
     * The capsule (more and close buttons) at the bar's end: 8dp from the screen's edge, 32dp high,
     * 6dp above the bar's bottom, the bar being under the status bar.
     */
    override val menuButtonBoundingClientRect: Rect
        get() {
            val context = appContext.applicationContext
            val density = context.resources.displayMetrics.density
            val right = context.resources.displayMetrics.widthPixels - DensityUtil.dip2px(context, 8f)
            val left = right - 2 * DensityUtil.dip2px(context, 42f) - DensityUtil.dip2px(context, 0.5f)
            val bottom = BdpTitleBarHelper.getTitleBarHeight(context, false) - DensityUtil.dip2px(context, 6f)
            val top = bottom - DensityUtil.dip2px(context, 32f)
            return Rect((left / density).toInt(), (top / density).toInt(), (right / density).toInt(), (bottom / density).toInt())
        }

    override fun setTitleBarTitle(title: String, callback: ResultCallback) {
        onTitleBar(callback) { it.setTitle(title, true) }
    }

    /** The text and icons are black or white only (cause 2 otherwise); the background any colour. */
    override fun setNavigationBarColor(frontColor: Int, backgroundColor: Int, callback: ResultCallback) {
        if (frontColor != Color.BLACK && frontColor != Color.WHITE) {
            callback.onFailed(2, "frontColor must be #ffffff or #000000")
            return
        }
        onTitleBar(callback) {
            it.isLightBackground = frontColor == Color.BLACK
            it.titleBarBackGroundColor = backgroundColor
        }
    }

    override fun setNavigationBarLoadingVisibility(visible: Boolean, callback: ResultCallback) {
        onTitleBar(callback) { it.setTitleBarLoading(visible) }
    }

    override fun hideHomeButton(callback: ResultCallback) {
        val titleBarService = appContext.getService(BdpTitleBarService::class.java)
        titleBarService.state = titleBarService.state.copy(leftIconVisible = false)
        BdpPool.runOnMain {
            currentTitleBar?.let {
                if (it.leftViewState == BdpTitleBar.LeftViewState.HOME) it.leftViewState = BdpTitleBar.LeftViewState.NONE
            }
            callback.onSucceed()
        }
    }

    override fun setMenuButtonVisibility(visible: Boolean) {
        val titleBarService = appContext.getService(BdpTitleBarService::class.java)
        titleBarService.state = titleBarService.state.copy(rightViewVisible = visible)
        BdpPool.runOnMain { currentTitleBar?.rightViewVisibility = visible }
    }

    /** The more panel shows no share item. */
    override fun setShareMenuVisibility(visible: Boolean) {
    }

    /** The more panel: the title menu's dialog over the app's screen. */
    override fun showMorePanel(callback: ResultCallback) {
        BdpPool.runOnMain {
            appContext.getService(MenuService::class.java).getMenuDialog().show()
            callback.onSucceed()
        }
    }
}
