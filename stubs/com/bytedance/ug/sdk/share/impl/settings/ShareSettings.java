// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): what the share server's init told, kept in the app's preferences: the token pattern and the panels.
package com.bytedance.ug.sdk.share.impl.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ug.sdk.share.impl.manager.ShareContext;

public final class ShareSettings {
    private static final ShareSettings INSTANCE = new ShareSettings();

    public static ShareSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context context = ShareContext.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences("share_sdk_settings", Context.MODE_PRIVATE);
    }

    public void setTokenRegex(String regex) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("token_regex", regex).apply();
        }
    }

    public String getTokenRegex() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("token_regex", null);
    }

    public void setPanelJson(String json) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("panel_json", json).apply();
        }
    }

    public String getPanelJson() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString("panel_json", null);
    }
}
