/*
 * All state lives in one SharedPreferences file named tma_subscribe_msg_ plus the app id, opened
 * from the host application, and every write goes through apply. Plain values are typed entries,
 * per-template entries use a prefix plus the template id, and the show reply's parts are stored as
 * JSON text that readJson parses back, with any unreadable text counting as missing.
 */
package com.tt.miniapp.subscribe.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One app's subscription state on this device, in its own preferences file: the user it belongs
 * to, the main switch, each template's switch and title, the no-ask templates (in the server's
 * order), the last query time, and the show reply's limit, dialog configs and templates.
 * Clearing keeps only the user key.
 */
public class SubscribeCache {
    private static final String KEY_USER = "user_key";
    private static final String KEY_MAIN_SWITCH = "main_switch";
    private static final String KEY_NO_ASK = "no_ask_templates";
    private static final String KEY_LAST_QUERY = "last_query_time";
    private static final String KEY_TOTAL_LIMIT = "total_limit";
    private static final String PREFIX_SWITCH = "switch_";
    private static final String PREFIX_TITLE = "title_";
    private static final String PREFIX_AUTH = "auth_show_";
    private static final String PREFIX_TEMPLATE = "template_";

    private final SharedPreferences sp;

    /**
     * Instances for the same app id open the same file, so they share one state.
     */
    public SubscribeCache(String appId) {
        sp = BdpManager.getInst().getService(BdpContextService.class).getHostApplication()
                .getSharedPreferences("tma_subscribe_msg_" + appId, Context.MODE_PRIVATE);
    }

    public String getUserKey() {
        return sp.getString(KEY_USER, null);
    }

    public void setUserKey(String userKey) {
        sp.edit().putString(KEY_USER, userKey).apply();
    }

    public void clearCache() {
        String userKey = getUserKey();
        // The editor runs clear before its puts, so the user key survives in this one write; a
        // null user key ends up removed.
        sp.edit().clear().putString(KEY_USER, userKey).apply();
    }

    /**
     * The main switch is on until the user or the server turns it off.
     */
    public boolean isMainSwitchOn() {
        // A fresh or cleared cache reads as on.
        return sp.getBoolean(KEY_MAIN_SWITCH, true);
    }

    public boolean checkMainSwitch() {
        return isMainSwitchOn();
    }

    public void setMainSwitch(boolean on) {
        sp.edit().putBoolean(KEY_MAIN_SWITCH, on).apply();
    }

    public boolean isTemplateSwitchOn(String templateId) {
        // A template never saved reads as off, unlike the main switch above.
        return sp.getBoolean(PREFIX_SWITCH + templateId, false);
    }

    public void setTemplateSwitch(String templateId, boolean on) {
        sp.edit().putBoolean(PREFIX_SWITCH + templateId, on).apply();
    }

    public String getTemplateTitle(String templateId) {
        return sp.getString(PREFIX_TITLE + templateId, null);
    }

    public void setTemplateTitle(String templateId, String title) {
        sp.edit().putString(PREFIX_TITLE + templateId, title).apply();
    }

    /**
     * A missing accept value is stored as not accepted.
     */
    public void saveSubscription(String templateId, Boolean accept, String title) {
        setTemplateSwitch(templateId, accept != null && accept);
        setTemplateTitle(templateId, title);
    }

    /**
     * Null when the no-ask templates were never stored.
     */
    public Set<String> getNoAskTemplates() {
        String stored = sp.getString(KEY_NO_ASK, null);
        if (stored == null) {
            return null;
        }
        Set<String> templates = new LinkedHashSet<>();
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                // The set keeps the stored order and drops repeats: ["a","b","a"] reads as a, b.
                templates.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Unparseable text reads as null too, the same as never stored.
            return null;
        }
        return templates;
    }

    public void setNoAskTemplates(Set<String> templates) {
        // The array follows the set's iteration order, so a LinkedHashSet keeps its order across a
        // save and a read.
        sp.edit().putString(KEY_NO_ASK, new JSONArray(templates).toString()).apply();
    }

    public long getLastQueryTime() {
        // 0, the epoch, until updateLastQueryTime has run once for this app.
        return sp.getLong(KEY_LAST_QUERY, 0);
    }

    public void updateLastQueryTime() {
        // The device's wall clock in milliseconds, so a changed clock shifts it.
        sp.edit().putLong(KEY_LAST_QUERY, System.currentTimeMillis()).apply();
    }

    public SubscribeTotalLimit getTotalLimit() {
        JSONObject json = readJson(KEY_TOTAL_LIMIT);
        // Null when never saved or after clearCache.
        return json == null ? null : new SubscribeTotalLimit(json);
    }

    public void saveTotalLimit(SubscribeTotalLimit totalLimit) {
        sp.edit().putString(KEY_TOTAL_LIMIT, totalLimit.toJson().toString()).apply();
    }

    public AuthShowConfig getAuthShowConfig(int actionType, int timesType) {
        // Each pair has its own entry: action 1 with times 2 reads auth_show_1-2.
        JSONObject json = readJson(PREFIX_AUTH + actionType + "-" + timesType);
        return json == null ? null : AuthShowConfig.fromJson(json);
    }

    public void saveAuthShowConfig(int actionType, int timesType, AuthShowConfig config) {
        sp.edit().putString(PREFIX_AUTH + actionType + "-" + timesType, config.toJson().toString()).apply();
    }

    public TemplateMsgInfo getTemplateMsgInfo(String templateId) {
        JSONObject json = readJson(PREFIX_TEMPLATE + templateId);
        // The id is taken from the argument, not from the stored JSON.
        return json == null ? null : new TemplateMsgInfo(templateId, json);
    }

    public void saveTemplateMsgInfo(TemplateMsgInfo info) {
        // Saving a template with the same id replaces its earlier entry.
        sp.edit().putString(PREFIX_TEMPLATE + info.getTemplateId(), info.toJson().toString()).apply();
    }

    /**
     * Missing and unparseable text both give null, so the getters above return null instead of
     * throwing.
     */
    private JSONObject readJson(String key) {
        String stored = sp.getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            return null;
        }
    }
}
