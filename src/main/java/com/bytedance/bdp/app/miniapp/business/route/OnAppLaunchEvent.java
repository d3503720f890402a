/*
 * Route event handler whose act() tells the context's AppRouteEventService that the app launched;
 * it reports its name as "onAppLaunch".
 */
package com.bytedance.bdp.app.miniapp.business.route;

import com.bytedance.bdp.app.miniapp.business.route.contextservice.AppRouteEventService;
import com.bytedance.bdp.appbase.context.BdpAppContext;

public class OnAppLaunchEvent implements IRouteEventHandler {

    private BdpAppContext mAppContext;

    public OnAppLaunchEvent(BdpAppContext appContext) {
        mAppContext = appContext;
    }

    @Override
    public void act() {
        mAppContext.getService(AppRouteEventService.class).onAppLaunch();
    }

    @Override
    public String getName() {
        return "onAppLaunch";
    }

}
