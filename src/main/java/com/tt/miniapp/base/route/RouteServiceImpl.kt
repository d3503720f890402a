/*
 * Carries out page routing requests (navigate, redirect, back, switch tab, relaunch) against the
 * window root of the mini-app view. Each request first moves to the main thread through BdpPool,
 * then runs inside the router's post. There it dismisses every favourite-guide widget, performs
 * the route and passes the returned RouteError to checkRouteResult. That step reports the outcome
 * to the caller's callback and resets the router after a failure. The router is looked up once and
 * shared by all requests.
 */
package com.tt.miniapp.base.route

import com.bytedance.bdp.app.miniapp.business.favoriteguide.contextservice.FavoriteGuideWidget
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.route.RouteService
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteCallback
import com.bytedance.bdp.appbase.service.protocol.route.entity.RouteError
import com.tt.miniapp.page.AppbrandViewWindowRoot
import com.tt.miniapp.page.MiniAppViewService
import com.tt.miniapp.util.PageUtil

class RouteServiceImpl(context: BdpAppContext) : RouteService(context) {

    /**
     * The router is the mini-app view's window root, found on first use under a lock, so the pages
     * go to the stack that the view shows even if it is first touched off the main thread.
     */
    private val routerLazy: Lazy<AppbrandViewWindowRoot> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { context.getService(MiniAppViewService::class.java).viewWindowRoot }

    override fun onDestroy() {

    }

    /**
     * The same steps hold for every route method: switch to the main thread, post to the router,
     * close favourite-guide widgets, then route. A widget left open would stay above the page that
     * was just opened.
     */
    override fun navigateTo(pageUrl: String, callback: RouteCallback) {
        BdpPool.runOnMain {
            mRouter.post {
                appContext.getService(FavoriteGuideWidget::class.java).dismissAll()
                checkRouteResult(mRouter.navigateTo(PageUtil.createRouteParams(pageUrl)), callback)
            }
        }
    }

    override fun redirectTo(pageUrl: String, callback: RouteCallback) {
        BdpPool.runOnMain {
            mRouter.post {
                appContext.getService(FavoriteGuideWidget::class.java).dismissAll()
                checkRouteResult(mRouter.redirectTo(PageUtil.createRouteParams(pageUrl)), callback)
            }
        }
    }

    override fun navigateBack(backStep: Int, callback: RouteCallback) {
        BdpPool.runOnMain {
            mRouter.post {
                appContext.getService(FavoriteGuideWidget::class.java).dismissAll()
                // Back navigation takes a step count rather than a URL, so the route params are
                // built from that number.
                checkRouteResult(mRouter.navigateBack(PageUtil.createRouteParams(backStep)), callback)
            }
        }
    }

    override fun switchTab(pageUrl: String, callback: RouteCallback) {
        BdpPool.runOnMain {
            mRouter.post {
                appContext.getService(FavoriteGuideWidget::class.java).dismissAll()
                checkRouteResult(mRouter.switchTab(PageUtil.createRouteParams(pageUrl)), callback)
            }
        }
    }

    override fun reLaunch(pageUrl: String, callback: RouteCallback) {
        BdpPool.runOnMain {
            mRouter.post {
                appContext.getService(FavoriteGuideWidget::class.java).dismissAll()
                checkRouteResult(mRouter.reLaunch(PageUtil.createRouteParams(pageUrl)), callback)
            }
        }
    }

    /**
     * A null error means success. After a failure the router is reset even when no callback is
     * given, so an error leaves no half-done route behind for the next request.
     */
    fun checkRouteResult(routeError: RouteError?, callback: RouteCallback?) {
        if (routeError != null) {
            callback?.onFailed(routeError)
            mRouter.reset()
        } else {
            callback?.onSucceed()
        }
    }

    /**
     * Reading this property the first time triggers the lazy lookup; later reads return the same
     * root.
     */
    val mRouter: AppbrandViewWindowRoot
        get() = routerLazy.value
}
