/*
 * Route event handler whose act() tells the context's AppRouteEventService that the app was shown;
 * it reports its name as "onShow".
 */
package com.bytedance.bdp.app.miniapp.business.route;

import com.bytedance.bdp.app.miniapp.business.route.contextservice.AppRouteEventService;
import com.bytedance.bdp.appbase.context.BdpAppContext;

public class OnAppShowEvent implements IRouteEventHandler {

    private BdpAppContext mAppContext;

    public OnAppShowEvent(BdpAppContext appContext) {
        mAppContext = appContext;
    }

    @Override
    public void act() {
        mAppContext.getService(AppRouteEventService.class).onAppShow();
    }

    @Override
    public String getName() {
        return "onShow";
    }

}
