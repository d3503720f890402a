package com.bytedance.bdp.appbase.base.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The framework's own settings, kept in its preferences with the time they were stored; empty
 * until settings are stored.
 */
public final class BdpInternalSettingsUtil {
    private static final String SP_NAME = "bdp_internal_settings";
    private static final String KEY_SETTINGS = "settings";
    private static final String KEY_TIME = "settings_time";
    private static final BdpInternalSettingsUtil INSTANCE = new BdpInternalSettingsUtil();

    private volatile long startUpSettingsTime;

    private BdpInternalSettingsUtil() {
    }

    public static BdpInternalSettingsUtil getInstance() {
        return INSTANCE;
    }

    public JSONObject getSettings(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        startUpSettingsTime = sp.getLong(KEY_TIME, 0);
        String settings = sp.getString(KEY_SETTINGS, null);
        if (!TextUtils.isEmpty(settings)) {
            try {
                return new JSONObject(settings);
            } catch (JSONException ignored) {
                // stored text that is no JSON counts as no settings
            }
        }
        return new JSONObject();
    }

    /** Stores the settings, with the time they were stored. */
    public void saveSettings(Context context, JSONObject settings) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_SETTINGS, settings.toString()).putLong(KEY_TIME, System.currentTimeMillis()).apply();
    }

    /** When the settings in use were stored; 0 before they are first read or when there are none. */
    public long getStartUpSettingsTime() {
        return startUpSettingsTime;
    }
}
