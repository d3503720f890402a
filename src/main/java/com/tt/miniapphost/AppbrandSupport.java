package com.tt.miniapphost;

import android.app.Activity;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService;
import com.welsato.common.base.lifecycle.ActivityManager;

/**
 * Whether the mini-app framework has been set up in this process.
 */
public class AppbrandSupport {
    private static final AppbrandSupport INSTANCE = new AppbrandSupport();

    private volatile boolean mIsInit;

    public static AppbrandSupport inst() {
        return INSTANCE;
    }

    public void setIsInit() {
        mIsInit = true;
    }

    public boolean isInit() {
        return mIsInit;
    }

    /** Opens a mini-app's schema through the host's router from the current activity; false with none. */
    public boolean openAppbrand(String schema) {
        Activity activity = ActivityManager.getInstance().getCurrentActivity();
        return activity != null && BdpManager.getInst().getService(BdpRouterService.class).openSchema(activity, schema);
    }
}
