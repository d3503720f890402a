/*
 * Builds and sends analytics events for the festival float and for the login prompt. Each method
 * puts its arguments into a fresh JSONObject and passes it to AnalyticsLogger.logEvent under a
 * fixed event name. Each payload starts with "_param_for_special": "micro_game" when isGameBool is
 * true and "micro_app" otherwise. The methods share no state and can be called in any order.
 */
package com.bytedance.bdp.app.minigame.business.social.center.festival;

import com.tt.miniapphost.analytics.AnalyticsLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class FestivalGuideEventHelper {

    /**
     * isGameBool is a boxed Boolean, so a null value throws NullPointerException while it is being
     * unboxed, before anything is logged; with Android's JSONObject, a null String argument
     * removes that key from the payload.
     */
    public static void mpFloatShowEvent(Boolean isGameBool, String mpId, String targetType, String targetId) {
        JSONObject property = new JSONObject();
        try {
            property.put("_param_for_special", isGameBool ? "micro_game" : "micro_app")
                    .put("mp_id", mpId)
                    .put("target_type", targetType)
                    .put("target_id", targetId);
        } catch (JSONException e) {
            // The exception is only printed, and the event is still logged below with whatever
            // keys were put before the failure.
            e.printStackTrace();
        }
        AnalyticsLogger.logEvent("mp_float_show", property);
    }

    public static void mpFloatClickEvent(Boolean isGameBool, String mpId, String targetType, String targetId) {
        JSONObject property = new JSONObject();
        try {
            property.put("_param_for_special", isGameBool ? "micro_game" : "micro_app")
                    .put("mp_id", mpId)
                    .put("target_type", targetType)
                    .put("target_id", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.logEvent("mp_float_click", property);
    }

    public static void mpShowEvent(Boolean isGameBool, String mpId, String launchFrom, String location, String scene, String relyMpId) {
        JSONObject property = new JSONObject();
        try {
            property.put("_param_for_special", isGameBool ? "micro_game" : "micro_app")
                    .put("mp_id", mpId)
                    .put("launch_from", launchFrom)
                    .put("location", location)
                    .put("scene", scene)
                    .put("rely_mp_id", relyMpId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same keys as mpClickEvent, so the show and click events for one entry can be
        // matched by mp_id, location and scene.
        AnalyticsLogger.logEvent("mp_show", property);
    }

    public static void mpClickEvent(Boolean isGameBool, String mpId, String launchFrom, String location, String scene, String relyMpId) {
        JSONObject property = new JSONObject();
        try {
            property.put("_param_for_special", isGameBool ? "micro_game" : "micro_app")
                    .put("mp_id", mpId)
                    .put("launch_from", launchFrom)
                    .put("location", location)
                    .put("scene", scene)
                    .put("rely_mp_id", relyMpId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.logEvent("mp_click", property);
    }

    public static void mpAwemeLoginEvent(Boolean isGameBool, String mpId, String loginReason) {
        JSONObject property = new JSONObject();
        try {
            property.put("_param_for_special", isGameBool ? "micro_game" : "micro_app")
                    .put("mp_id", mpId)
                    .put("login_reason", loginReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.logEvent("mp_aweme_login", property);
    }

    /**
     * isSuccess is unboxed like isGameBool, so null throws; true logs result "success" and false
     * logs "failed".
     */
    public static void mpAwemeLoginResultEvent(Boolean isGameBool, String mpId, String loginReason, Boolean isSuccess) {
        JSONObject property = new JSONObject();
        try {
            property.put("_param_for_special", isGameBool ? "micro_game" : "micro_app")
                    .put("mp_id", mpId)
                    .put("login_reason", loginReason)
                    .put("result", isSuccess ? "success" : "failed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsLogger.logEvent("mp_aweme_login_result", property);
    }
}
