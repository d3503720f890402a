package com.tt.miniapp.page

import android.content.Context
import android.widget.FrameLayout
import com.tt.miniapp.base.ui.viewwindow.ViewWindow

/**
 * The mini-app's window stack: the home page at the bottom, each opened page window above it.
 * Back closes the top window while there is one above the home page.
 */
class AppbrandViewWindowRoot(context: Context) : FrameLayout(context) {
    private val windows = ArrayList<ViewWindow>()

    val viewList: List<ViewWindow>
        get() = windows

    val topView: TopPageView?
        get() = windows.lastOrNull() as? TopPageView

    val appbrandHomePage: TopPageView?
        get() = windows.firstOrNull() as? TopPageView

    fun onBackPress(): Boolean {
        if (windows.size <= 1) {
            return false
        }
        removeView(windows.removeAt(windows.size - 1))
        return true
    }

    /** Fades the windows out over the duration, then closes them. */
    fun exitWithAnimation(duration: Long) {
        animate().alpha(0f).setDuration(duration).withEndAction {
            windows.clear()
            removeAllViews()
        }.start()
    }

    /** Whether the app's script has routed to its first page. */
    var isAppRouted = false
        private set

    fun onAppRouteSuccess() {
        isAppRouted = true
    }
}
