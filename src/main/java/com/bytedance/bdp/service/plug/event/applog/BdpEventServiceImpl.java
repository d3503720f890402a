/*
 * Sends analytics events through AppLog. Version-one events go through AppLog.onEvent together
 * with the host application from BdpContextService. Version-three events pass only the name and
 * params to AppLogNewUtils.onEventV3.
 */
package com.bytedance.bdp.service.plug.event.applog;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.event.BdpEventService;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

public class BdpEventServiceImpl implements BdpEventService {
    @Override
    public void sendEventV1(String category, String tag, String label, long value, long extValue, JSONObject extJson) {
        // The host application is looked up through BdpManager on every call rather than being
        // stored in a field.
        AppLog.onEvent(BdpManager.getInst().getService(BdpContextService.class).getHostApplication(), category, tag, label, value, extValue, extJson);
    }

    @Override
    public void sendEventV3(String event, JSONObject params) {
        AppLogNewUtils.onEventV3(event, params);
    }
}
