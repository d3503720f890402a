package com.tt.miniapp.subscribe.model;

import org.json.JSONObject;

/**
 * A subscription template as the server's show reply describes it (one entry of tpl_data): its
 * title, its action type and times type (which pick the authorization dialog's config), and
 * whether it belongs to a second scene. Kept in the subscription cache as its JSON.
 */
public class TemplateMsgInfo {
    private final String templateId;
    private final JSONObject json;

    public TemplateMsgInfo(String templateId, JSONObject json) {
        this.templateId = templateId;
        this.json = json;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return json.optString("title");
    }

    /**
     * The name cached beside a subscription is the template's title.
     */
    public String getTemplateName() {
        return getTitle();
    }

    public int getActionType() {
        return json.optInt("action_type", 1);
    }

    public int getTimesType() {
        return json.optInt("times_type", 1);
    }

    public boolean isSecondScene() {
        return json.optBoolean("second_scene", false);
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return templateId + ":" + json;
    }
}
