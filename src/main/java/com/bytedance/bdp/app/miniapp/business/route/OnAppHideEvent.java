/*
 * Route event handler whose act() tells the context's AppRouteEventService that the app was
 * hidden; it reports its name as "onHide".
 */
package com.bytedance.bdp.app.miniapp.business.route;

import com.bytedance.bdp.app.miniapp.business.route.contextservice.AppRouteEventService;
import com.bytedance.bdp.appbase.context.BdpAppContext;

public class OnAppHideEvent implements IRouteEventHandler {

    private BdpAppContext mAppContext;

    public OnAppHideEvent(BdpAppContext appContext) {
        mAppContext = appContext;
    }

    @Override
    public void act() {
        mAppContext.getService(AppRouteEventService.class).onAppHide();
    }

    @Override
    public String getName() {
        return "onHide";
    }

}
