package com.bytedance.bdp.serviceapi.hostimpl.setting;

import com.bytedance.bdp.bdpbase.service.IBdpService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The host's settings that the framework reads, by key.
 */
public interface BdpHostSettingService extends IBdpService {
    JSONObject getSettingJson(String key);

    JSONArray getSettingJsonArray(String key);
}
