package com.tt.miniapp.subscribe.model;

import org.json.JSONObject;

/**
 * What the subscription authorization dialog shows for one action type and times type: its
 * title, subtitle and whether it is shown every time. Kept in the subscription cache as JSON.
 */
public class AuthShowConfig {
    private String title;
    private String subtitle;
    private boolean showAlways;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isShowAlways() {
        return showAlways;
    }

    public void setShowAlways(boolean showAlways) {
        this.showAlways = showAlways;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("title", title);
            json.put("subtitle", subtitle);
            json.put("show_always", showAlways);
        } catch (Exception ignored) {
            // put fails only on a null key or a non-finite number, neither of which is written.
        }
        return json;
    }

    public static AuthShowConfig fromJson(JSONObject json) {
        AuthShowConfig config = new AuthShowConfig();
        config.title = json.optString("title", null);
        config.subtitle = json.optString("subtitle", null);
        config.showAlways = json.optBoolean("show_always", false);
        return config;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
