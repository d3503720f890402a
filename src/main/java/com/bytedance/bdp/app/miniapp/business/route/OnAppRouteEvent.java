/*
 * Keeps one route's context, package and route bean from construction until act runs. At that
 * point it passes the package and the bean on, in that order, to the route service.
 */
package com.bytedance.bdp.app.miniapp.business.route;

import com.bytedance.bdp.app.miniapp.business.route.contextservice.AppRouteEventService;
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig;
import com.bytedance.bdp.appbase.context.BdpAppContext;

/**
 * Route event named "onAppRoute". Acting forwards the package and the route to the context's
 * AppRouteEventService.onAppRoute.
 */
public class OnAppRouteEvent implements IRouteEventHandler {

    private BdpAppContext mAppContext;
    private PackageConfig mPkgConfig;
    private RouteEventBean mRouteEventBean;

    public OnAppRouteEvent(BdpAppContext appContext, PackageConfig pkgConfig, RouteEventBean routeEventBean) {
        mAppContext = appContext;
        mPkgConfig = pkgConfig;
        mRouteEventBean = routeEventBean;
    }

    @Override
    public void act() {
        // The service is looked up from the context at each act, not held from construction, so
        // whichever service the context has at that moment receives the route.
        mAppContext.getService(AppRouteEventService.class).onAppRoute(mPkgConfig, mRouteEventBean);
    }

    @Override
    public String getName() {
        return "onAppRoute";
    }

}
