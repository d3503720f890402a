/*
 * Answers every setting lookup, whatever the key, with a new empty JSON object or array, so
 * neither method returns null.
 */
package com.bytedance.bdp.bdpplatform.service.setting;

import com.bytedance.bdp.serviceapi.hostimpl.setting.BdpHostSettingService;

import org.json.JSONArray;
import org.json.JSONObject;

public class BdpHostSettingServiceImpl implements BdpHostSettingService {
    @Override
    public JSONObject getSettingJson(String key) {
        return new JSONObject();
    }

    @Override
    public JSONArray getSettingJsonArray(String key) {
        return new JSONArray();
    }
}
