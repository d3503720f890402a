/*
 * Parses a startup-mode configuration from JSON, starting from the field defaults and overwriting
 * them with what the JSON holds; an exception during parsing is logged and the partly filled
 * config is still returned.
 */
package com.bytedance.bdp.app.miniapp.business.launch.startupmode;

import android.text.TextUtils;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;

import org.json.JSONObject;

public class AppStartUpModeConfig {

    public String processMode = "child_single";

    /**
     * Stays null unless the JSON's launchMode is exactly "host_stack"; any other string leaves it
     * unset.
     */
    public SchemaInfo.LaunchMode launchMode = null;
    public boolean preload = true;
    public boolean forceTTWebView = false;


    public AppStartUpModeConfig() {
    }

    public static AppStartUpModeConfig fromJSON(JSONObject jsonObject) {
        AppStartUpModeConfig config = new AppStartUpModeConfig();
        try {
            String processStr = jsonObject.optString("processMode");
            if (!TextUtils.isEmpty(processStr)) {
                config.processMode = processStr;
            }

            String launchModeStr = jsonObject.optString("launchMode");
            if ("host_stack".equals(launchModeStr)) {
                config.launchMode = SchemaInfo.LaunchMode.HOST_STACK;
            }
            // optInt yields 0 for a missing key, so an absent preload turns the default true into
            // false; only the value 1 keeps it on.
            config.preload = jsonObject.optInt("preload") == 1;
            config.forceTTWebView = jsonObject.optInt("forceTTWebView") == 1;

        } catch (Exception exception) {
            BdpLogger.i("MiniAppStartUpConfig", "parse json error", jsonObject);
        }
        return config;
    }

}
