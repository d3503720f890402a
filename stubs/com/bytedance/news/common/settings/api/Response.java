// Stand-in for the settings SDK's request answer (com.bytedance.news.common.settings.api, not
// served): the fields that the app's request service fills.
package com.bytedance.news.common.settings.api;

import org.json.JSONObject;

public class Response {
    public boolean success;
    public SettingsData settingsData;
    public JSONObject vidInfo;
    public String ctxInfos;
}
