// Stand-in for the settings SDK's SettingsData (com.bytedance.news.common.settings, not served):
// the app settings JSON that the settings server sent.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class SettingsData {
    private final JSONObject appSettings;

    public SettingsData(JSONObject appSettings) {
        this.appSettings = appSettings;
    }

    /** The app settings and the vid info (null here) that a settings answer carries. */
    public SettingsData(JSONObject appSettings, JSONObject vidInfo) {
        this(appSettings);
    }

    public JSONObject getAppSettings() {
        return appSettings;
    }
}
