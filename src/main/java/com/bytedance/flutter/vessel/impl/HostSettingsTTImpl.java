/*
 * Feeds the host app's settings to the Flutter side. The constructor registers a settings listener
 * that sends the app settings to VesselEventCenter as a Gson object, with the app channel added
 * under "app_channel_for_flutter". getSettings reads one value from the cached settings by a
 * dot-separated path. getAllSettings returns the locally stored settings JSON text with the same
 * channel entry added.
 */
package com.bytedance.flutter.vessel.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.bytedance.flutter.vessel.VesselEnvironment;
import com.bytedance.flutter.vessel.VesselManager;
import com.bytedance.flutter.vessel.bridge.event.VesselEventCenter;
import com.bytedance.flutter.vessel.host.api.IHostSettingsService;
import com.bytedance.flutter.vessel.utils.GsonUtils;
import com.bytedance.news.common.settings.SettingsManager;
import com.bytedance.news.common.settings.api.SettingsData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsato.parent.module.basebiz.store.sp.SharedPreferencesFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class HostSettingsTTImpl implements IHostSettingsService {

    public HostSettingsTTImpl() {
        // Below API 16 no listener is registered, so settings are never pushed from here.
        if (Build.VERSION.SDK_INT < 16) {
            return;
        }
        SettingsManager.registerListener(new com.bytedance.news.common.settings.c_2() {
            @Override
            public void a(SettingsData settingsData) {
                if (settingsData != null) {
                    JSONObject root;
                    // Missing app settings become an empty object, so the event still carries the
                    // channel entry.
                    if (settingsData.getAppSettings() == null) {
                        root = new JSONObject();
                    } else {
                        root = settingsData.getAppSettings();
                    }
                    try {
                        root.put("app_channel_for_flutter", VesselEnvironment.getCommonAppValue("channel"));
                        JsonElement json = GsonUtils.toJsonElement(root);
                        VesselEventCenter.onSettingsUpdated((JsonObject) json);
                        // The channel entry is removed after the event is sent, so it does not
                        // stay in the object taken from the settings data.
                        root.remove("app_channel_for_flutter");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, false);
    }

    @Override
    public Object getSettings(String key, boolean isSync) {
        JSONObject root = SettingsManager.obtainSettingsFast(VesselManager.getInstance().getContext()).getAppSettings();
        // Returns null when no app settings are cached or no key is given.
        if (root == null || key == null) {
            return null;
        } else {
            // Walk down the dot-separated path and return the value stored under the last key
            String[] keys = key.split("\\.");
            // Example: for key "a.b.c", "a" and "a.b" must be JSON objects, or null is returned;
            // the value under "c" is returned as is, or null if absent.
            for (int i = 0; i < keys.length; i++) {
                Object o = root.opt(keys[i]);
                if (i == keys.length - 1) {
                    return o;
                }
                if (!(o instanceof JSONObject)) {
                    return null;
                }
                root = (JSONObject) o;
            }
            // Reached only when the split yields no keys, e.g. key ".", and then the whole
            // settings object is returned.
            return root;
        }
    }

    @Override
    public String getAllSettings() {
        Context context = VesselManager.getInstance().getContext();
        SharedPreferences pref = SharedPreferencesFactory.getSharedPreferences(context, "__local_settings_data.sp"
                , Context.MODE_PRIVATE);
        String rawContent = pref.getString("key_local_app_settings_data", "");
        try {
            // If the stored text is missing or not a JSON object, parsing throws and the text is
            // returned unchanged, without the channel entry.
            JSONObject root = new JSONObject(rawContent);
            root.put("app_channel_for_flutter", VesselEnvironment.getCommonAppValue("channel"));
            rawContent = root.toString();
        } catch (JSONException e) {
        }
        return rawContent;
    }
}
