/*
 * Implements ICallHostEvent, the interface ChildProcessEventSender calls through its IPC proxy, by
 * parsing the JSON text it receives and passing the events to the local BdpEventService.
 */
package com.bytedance.bdp.appbase.base.event;

import android.text.TextUtils;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.event.BdpEventService;

import org.json.JSONObject;

public class CallHostEventImpl implements ICallHostEvent {
    @Override
    public void sendEventV1(String traceId, String category, String key, long value, long type, String extraData) {
        JSONObject object = null;
        try {
            // Empty or malformed extra data is logged and sent as null instead of dropping the
            // event.
            object = TextUtils.isEmpty(extraData) ? null : new JSONObject(extraData);
        } catch (Throwable throwable) {
            BdpLogger.e("CallHostEventImpl", "JSON params format error.");
        }
        BdpManager.getInst().getService(BdpEventService.class).sendEventV1(traceId, category, key, value, type, object);
    }

    @Override
    public void sendEventV3(String eventName, String params) {
        JSONObject object = null;
        try {
            // Same handling for params: empty or unparsable text is sent as null, and the event
            // still goes out.
            object = TextUtils.isEmpty(params) ? null : new JSONObject(params);
        } catch (Throwable throwable) {
            BdpLogger.e("CallHostEventImpl", "JSON params format error.");
        }
        BdpManager.getInst().getService(BdpEventService.class).sendEventV3(eventName, object);
    }
}
