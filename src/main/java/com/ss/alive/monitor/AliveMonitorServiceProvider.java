/*
 * Exposes keep-alive monitoring through the AliveMonitorService interface by handing every call to
 * shared instances. Association monitoring, and the two hook-status queries, go to the association
 * monitor that MonitorManager returns for the given context. User activity goes to the user-active
 * monitor. Process start details come from ProcessStartInfoCollector and are returned as JSON.
 */
package com.ss.alive.monitor;

import android.content.Context;

import com.bytedance.android.push.service.manager.annotation.ServiceProvider;
import com.bytedance.android.service.manager.alive.monitor.AliveMonitorService;
import com.bytedance.android.service.manager.alive.monitor.IMonitorCallback;
import com.ss.alive.monitor.manager.MonitorManager;

import org.json.JSONObject;

@ServiceProvider
public class AliveMonitorServiceProvider implements AliveMonitorService{

    @Override
    public void monitorAssociationStart(Context context) {
        MonitorManager.getInstance().getAssociationMonitor(context).start();
    }

    @Override
    public void monitorAssociationStart(Context context, IMonitorCallback callback) {
        // Same as the no-argument start, except that the caller's callback is handed to the
        // association monitor as well.
        MonitorManager.getInstance().getAssociationMonitor(context).start(callback);
    }

    @Override
    public boolean hasHookActivityManagerSuccess(Context context) {
        return MonitorManager.getInstance().getAssociationMonitor(context).hasHookActivityManagerSuccess();
    }

    @Override
    public boolean hasHookActivityTaskManagerSuccess(Context context) {
        return MonitorManager.getInstance().getAssociationMonitor(context).hasHookActivityTaskManagerSuccess();
    }

    @Override
    public void onUserActive() {
        MonitorManager.getInstance().getUserActiveMonitor().onUserActive();
    }

    @Override
    public JSONObject getProcessStartInfoObject(Context context) {
        // The collector is looked up per context, and its current start info is converted to a
        // JSONObject on each call.
        return ProcessStartInfoCollector.getInstance(context).getProcessStartInfo().toJsonObject();
    }
}
