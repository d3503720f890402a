/*
 * Supplies app settings to Flutter from the host's settings library. On API 16 and above, the
 * constructor registers a listener for settings updates. On each update the listener adds the app
 * channel under "app_channel_for_flutter", converts the JSON to a Gson object, pushes it through
 * VesselEventCenter and then removes the key again. getSettings reads one key from the settings
 * snapshot. getAllSettings returns the locally stored settings JSON from shared preferences, with
 * the channel key added.
 */
package com.bytedance.flutter.vessel_extra;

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
import com.google.gson.JsonObject;
import com.welsato.parent.module.basebiz.store.sp.SharedPreferencesFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsServiceImpl implements IHostSettingsService {

    public SettingsServiceImpl() {
        // Below API 16 no listener is registered, so settings updates are never pushed to Flutter.
        if (Build.VERSION.SDK_INT < 16) {
            return;
        }
        SettingsManager.registerListener(new com.bytedance.news.common.settings.c_2(){
            @Override
            public void a(SettingsData settings) {
                if (settings == null) {
                    return;
                }
                JSONObject appSettings;
                // Null app settings are replaced by an empty object, so Flutter still receives the
                // channel key.
                if (settings.getAppSettings() == null) {
                    appSettings = new JSONObject();
                } else {
                    appSettings = settings.getAppSettings();
                }
                try {
                    appSettings.put("app_channel_for_flutter", VesselEnvironment.getCommonAppValue("channel"));
                    VesselEventCenter.onSettingsUpdated((JsonObject) GsonUtils.toJsonElement(appSettings));
                    // The injected key is removed after the event, so it does not stay in the
                    // settings object the library handed over.
                    appSettings.remove("app_channel_for_flutter");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }, false);
    }

    @Override
    public Object getSettings(String key, boolean remote) {
        SettingsData settings;
        settings = SettingsManager.obtainSettingsFast(VesselManager.getInstance().getContext());
        JSONObject appSettings = settings.getAppSettings();
        // A null key or missing app settings gives null instead of an exception from opt.
        if (appSettings == null || key == null) {
            return null;
        }
        Object obj = appSettings.opt(key);
        if (obj == null) {
            return null;
        }
        // Nested objects are returned as JSON text, and other values as they are. Example:
        // {"a":{"b":1}} with key "a" gives the string {"b":1}.
        if (obj instanceof JSONObject) {
            return ((JSONObject) obj).toString();
        } else {
            return appSettings.opt(key);
        }
    }

    @Override
    public String getAllSettings() {
        SharedPreferences sharedPreferences = SharedPreferencesFactory.getSharedPreferences(
                VesselManager.getInstance().getContext(), "__local_settings_data.sp", Context.MODE_PRIVATE
        );
        // The default "" makes the JSONObject constructor throw. The catch then returns ""
        // unchanged. Stored text that is not a JSON object is also returned as is, without the
        // channel key.
        String settings = sharedPreferences.getString("key_local_app_settings_data", "");
        try {
            JSONObject object = new JSONObject(settings);
            object.put("app_channel_for_flutter", VesselEnvironment.getCommonAppValue("channel"));
            settings = object.toString();
        } catch (JSONException e) {
            // ignore
        }
        return settings;
    }
}
