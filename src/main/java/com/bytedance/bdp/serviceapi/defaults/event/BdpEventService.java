package com.bytedance.bdp.serviceapi.defaults.event;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import org.json.JSONObject;

/**
 * The host's event log, which the framework's events end up in.
 */
public interface BdpEventService extends IBdpService {
    void sendEventV1(String category, String tag, String label, long value, long extValue, JSONObject extJson);

    void sendEventV3(String event, JSONObject params);
}
