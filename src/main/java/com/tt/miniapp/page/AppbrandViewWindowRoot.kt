package com.tt.miniapp.page

import android.widget.FrameLayout
import com.bytedance.bdp.app.miniapp.bdpservice.bottom.bar.BdpBottomBarService
import com.bytedance.bdp.app.miniapp.business.appconfig.contextservice.AppConfigManager
import com.bytedance.bdp.app.miniapp.business.render.page.AbsSinglePageBaseRenderView
import com.bytedance.bdp.app.miniapp.business.render.page.lynx.LynxPageRenderView
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteError
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.base.ui.viewwindow.ViewWindow
import com.tt.miniapp.util.PageUtil

/**
 * The mini-app's window stack: the home page at the bottom, each opened page window above it.
 * Back closes the top window while there is one above the home page. It is also the app's router
 * (RouteServiceImpl): each move changes the stack on the main thread and tells the script the
 * route of the page now on top ("onAppRoute", through the page's render view, which renders a new
 * page on the Lynx engine); a move that can't be made changes nothing and answers why.
 */
class AppbrandViewWindowRoot(private val appContext: MiniAppContext) : FrameLayout(appContext.applicationContext) {
    private val windows = ArrayList<ViewWindow>()

    val viewList: List<ViewWindow>
        get() = windows

    val topView: TopPageView?
        get() = windows.lastOrNull() as? TopPageView

    val appbrandHomePage: TopPageView?
        get() = windows.firstOrNull() as? TopPageView

    /** The path of the page on top, "" while no page is pushed. */
    val currentPagePath: String
        get() = topView?.currentPage?.pagePath.orEmpty()

    /** The page on top as its path and query ("path?query"). */
    val currentPageUrl: String
        get() = topView?.currentPage?.let { if (it.pageQuery.isEmpty()) it.pagePath else "${it.pagePath}?${it.pageQuery}" }.orEmpty()

    fun onBackPress(): Boolean {
        if (windows.size <= 1) {
            return false
        }
        return navigateBack(PageUtil.createRouteParams(1)) == null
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

    /** The launch's start page: the home page of an empty stack, routed as "appLaunch". */
    fun setupLaunch(startPage: String) {
        pushPage(PageUtil.createRouteParams(startPage), "appLaunch")
    }

    /** Opens the page in a new window on top; the stack holds at most 10 windows. */
    fun navigateTo(params: RouteParams): RouteError? {
        if (isTabBarPage(params)) return RouteError(ERROR_TAB_PAGE, "can not navigateTo a tabbar page")
        if (windows.size >= MAX_PAGE_COUNT) return RouteError(ERROR_PAGE_LIMIT, "webview count limit exceed")
        pushPage(params, "navigateTo")
        return null
    }

    /** Shows the page in place of the top window's page. */
    fun redirectTo(params: RouteParams): RouteError? {
        if (isTabBarPage(params)) return RouteError(ERROR_TAB_PAGE, "can not redirectTo a tabbar page")
        val top = topView ?: return RouteError(ERROR_STACK_EMPTY, "page stack is empty")
        top.setupPage(createPage(params))
        sendRoute(top.currentPage!!, "redirectTo", true)
        return null
    }

    /** Closes the top windows, as many as the params' delta, but never the home page. */
    fun navigateBack(params: RouteParams): RouteError? {
        if (windows.isEmpty()) return RouteError(ERROR_STACK_EMPTY, "page stack is empty")
        if (windows.size == 1) return RouteError(ERROR_LAST_PAGE, "last page in stack")
        repeat(params.delta.coerceIn(1, windows.size - 1)) {
            removeView(windows.removeAt(windows.size - 1))
        }
        topView?.currentPage?.let { sendRoute(it, "navigateBack", false) }
        return null
    }

    /** Closes every window and shows the tab page as the home page. */
    fun switchTab(params: RouteParams): RouteError? {
        if (!isTabBarPage(params)) return RouteError(ERROR_NOT_TAB_PAGE, "can not switchTab to a non-tabbar page")
        clearWindows()
        pushPage(params, "switchTab")
        return null
    }

    /** Closes every window and opens the page as the home page. */
    fun reLaunch(params: RouteParams): RouteError? {
        clearWindows()
        pushPage(params, "reLaunch")
        return null
    }

    /** After a failed move: the views back as the stack holds them, the top one showing. */
    fun reset() {
        for (i in childCount - 1 downTo 0) {
            if (getChildAt(i) !in windows) removeViewAt(i)
        }
        topView?.visibility = VISIBLE
    }

    private fun isTabBarPage(params: RouteParams): Boolean =
        PageUtil.isTabBarPage(params.path, appContext.getService(AppConfigManager::class.java).appConfig)

    private fun clearWindows() {
        windows.forEach { removeView(it) }
        windows.clear()
    }

    /**
     * The page, with the bar that the host makes under it (none unless the host makes one), shown
     * by its render view, whose id it takes.
     */
    private fun createPage(params: RouteParams): AppbrandSinglePage {
        val bottomBar = BdpManager.getInst().getService(BdpBottomBarService::class.java)
            ?.createBottomBar(appContext, context, params.path, 0, TAG)?.takeIf { it.create() }
        val render = LynxPageRenderView(appContext)
        return AppbrandSinglePage(context, render.getRenderViewId(), params.path, params.query, bottomBar, appContext.lifecycle)
            .apply { setupRender(appContext, render) }
    }

    private fun pushPage(params: RouteParams, openType: String) {
        val window = TopPageView(context)
        window.setupPage(createPage(params))
        windows.add(window)
        addView(window, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        sendRoute(window.currentPage!!, openType, true)
    }

    /**
     * The page's render view tells the script the route, with the package that holds the page; a
     * new page's render view first takes the page, and renders it once the route is sent.
     */
    private fun sendRoute(page: AppbrandSinglePage, openType: String, isNewPage: Boolean) {
        val render = page.renderView as? AbsSinglePageBaseRenderView ?: return
        if (isNewPage) {
            render.updateArgument(openType, page.pagePath, page.pagePath, page.pageQuery)
        } else {
            render.sendOnAppRoute(openType)
        }
    }

    companion object {
        private const val TAG = "AppbrandViewWindowRoot"
        private const val MAX_PAGE_COUNT = 10
        private const val ERROR_PAGE_LIMIT = 1000
        private const val ERROR_LAST_PAGE = 1001
        private const val ERROR_STACK_EMPTY = 1002
        private const val ERROR_TAB_PAGE = 1003
        private const val ERROR_NOT_TAB_PAGE = 1004
    }
}
