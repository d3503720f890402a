/*
 * Fans app lifecycle events out to other services of the same mini-app context. The context's
 * owner calls notifyAppCreate and notifyAppInfoInited, and each one forwards its event to a fixed
 * set of services looked up through getAppContext(). AutoTestManager and MpTimeLineReporterService
 * receive both events.
 */
package com.bytedance.bdp.app.miniapp.business.lifecycle.contextservice;

import com.bytedance.bdp.app.miniapp.business.autotest.contextservice.AutoTestManager;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.appbase.service.protocol.device.DeviceInfoService;
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService;
import com.tt.miniapp.base.MiniAppContext;
import com.tt.miniapp.broadcast.AppbrandBroadcastService;
import com.tt.miniapp.debug.PerformanceService;
import com.tt.miniapp.launchschedule.UrgentUITaskExecutor;

public class LifeCycleManager extends ContextService<MiniAppContext> {
    public LifeCycleManager(MiniAppContext appContext) {
        super(appContext);
    }

    /**
     * Each service is looked up on every call and notified in the order written; an exception from
     * one stops the services after it from being notified.
     */
    public void notifyAppCreate() {
        getAppContext().getService(AppbrandBroadcastService.class).onAppCreate();
        getAppContext().getService(AutoTestManager.class).onAppCreated();
        getAppContext().getService(MpTimeLineReporterService.class).onAppCreate();
        getAppContext().getService(UrgentUITaskExecutor.class).onAppCreated();
        getAppContext().getService(DeviceInfoService.class).onAppCreate();
    }

    public void notifyAppInfoInited() {
        getAppContext().getService(AutoTestManager.class).onAppInfoInited();
        getAppContext().getService(PerformanceService.class).onAppInfoInited();
        getAppContext().getService(MpTimeLineReporterService.class).onAppInfoInited();
    }

    /**
     * The manager holds no state of its own, so there is nothing to release here.
     */
    @Override
    public void onDestroy() {
    }
}
