package com.bytedance.bdp.appbase;

import android.app.Application;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;

/**
 * The host's application, as the framework's plain helpers reach it.
 */
public final class BdpBaseApp {
    private BdpBaseApp() {
    }

    public static Application getApplication() {
        return BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
    }
}
