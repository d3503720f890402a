/*
 * Filters analytics events using rules read once from the host settings under
 * bdp_event_log_report_config. check walks the rules in order; the first rule whose name and param
 * patterns match and that has an actions object decides, either dropping the event by sampling or
 * editing its params in place and letting it through. Events with no config, no matching rule or
 * null params pass unchanged. Every pattern is a Java regex that must match the whole string.
 */
package com.bytedance.bdp.appbase.base.event;

import android.app.Application;
import android.text.TextUtils;

import com.bytedance.bdp.appbase.base.settings.BdpInternalSettingsUtil;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;

import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class BdpAppEventReportRules {
    public static String TAG = "BdpAppEventReportRules";
    // "rules" array; each rule has "event_name_pattern", optional "event_params_pattern"
    // and "actions" ("sample_rate", "remove_params", "only_params")
    private static JSONObject sEventLogReportConfig;

    /**
     * An empty name pattern never matches. Each non-empty value pattern must fully match the
     * param's string form, and a missing or empty param fails the rule; e.g. pattern "5\d\d" on
     * key code matches 503, since optString yields "503".
     */
    private static boolean ruleMatch(JSONObject object, String eventName, JSONObject eventParams) {
        String eventNamePattern = object.optString("event_name_pattern");
        if (TextUtils.isEmpty(eventNamePattern)) {
            return false;
        }
        boolean ret = Pattern.matches(eventNamePattern, eventName);
        if (!ret) {
            return false;
        }
        JSONObject paramsPattern = object.optJSONObject("event_params_pattern");
        if (paramsPattern == null) {
            return true;
        }
        Iterator<String> iterator = paramsPattern.keys();
        while (iterator.hasNext()) {
            String paramKey = iterator.next();
            String valuePattern = paramsPattern.optString(paramKey);
            if (TextUtils.isEmpty(valuePattern)) {
                continue;
            }
            String paramValue = eventParams.optString(paramKey);
            if (TextUtils.isEmpty(paramValue)) {
                ret = false;
                break;
            }
            ret = Pattern.matches(valuePattern, paramValue);
            if (!ret) {
                break;
            }
        }
        return ret;
    }

    private static boolean isNeedReportAfterSample(JSONObject action) {
        if (action == null) {
            return true;
        }
        // A missing sample_rate defaults to 1, and Math.random() is always below 1, so the event
        // passes; 0.25 keeps about one event in four, and zero or less keeps none.
        double sampleRate = action.optDouble("sample_rate", 1);
        if (sampleRate <= 0) {
            return false;
        }
        return Math.random() < sampleRate;
    }

    private static void processRemoveParams(JSONObject json, String removeParamsPattern) {
        // names() returns a separate array, so removing keys does not disturb the loop.
        JSONArray names = json.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            String key = names.optString(i);
            if (Pattern.matches(removeParamsPattern, key)) {
                json.remove(key);
            }
        }
    }

    /**
     * Keeps only the keys that fully match the pattern and removes every other key.
     */
    private static void processOnlyParams(JSONObject json, String onlyParamsPattern) {
        JSONArray names = json.names();
        for (int i = 0; names != null && i < names.length(); i++) {
            String key = names.optString(i);
            if (!Pattern.matches(onlyParamsPattern, key)) {
                json.remove(key);
            }
        }
    }


    public static boolean check(String eventName, JSONObject eventParams) {
        JSONObject config = getEventLogReportConfig();
        if (config == null || TextUtils.isEmpty(eventName) || eventParams == null) {
            return true;
        }
        JSONArray rules = config.optJSONArray("rules");
        if (rules == null) {
            return true;
        }
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.optJSONObject(i);
            if (rule == null) {
                continue;
            }
            if (ruleMatch(rule, eventName, eventParams)) {
                JSONObject action = rule.optJSONObject("actions");
                // A matching rule without actions is passed over, so a later rule can still
                // decide.
                if (action == null) {
                    continue;
                } else {
                    if (isNeedReportAfterSample(action)) {
                        String removeParamsPattern = action.optString("remove_params");
                        String onlyParamsPattern = action.optString("only_params");
                        // remove_params takes priority; only_params is applied only when
                        // remove_params is empty.
                        if (!TextUtils.isEmpty(removeParamsPattern)) {
                            processRemoveParams(eventParams, removeParamsPattern);
                        } else if (!TextUtils.isEmpty(onlyParamsPattern)) {
                            processOnlyParams(eventParams, onlyParamsPattern);
                        }
                        // The first rule that acts ends the search.
                        break;
                    } else {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private static JSONObject getEventLogReportConfig() {
        // Double-checked lazy load; if the settings lack the key, the field stays null and the
        // lookup runs again on the next check.
        if (sEventLogReportConfig == null) {
            synchronized (BdpAppEventReportRules.class) {
                if (sEventLogReportConfig == null) {
                    Application application =
                            BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
                    sEventLogReportConfig =
                            BdpInternalSettingsUtil.getInstance().getSettings(application)
                                    .optJSONObject("bdp_event_log_report_config");
                }
            }
        }
        return sEventLogReportConfig;
    }
}
