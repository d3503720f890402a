/*
 * Turns plugin events and installed-plugin lists into JSON objects and logs both under the
 * mira_plugin_monitor key through MonitorUtils.monitorCommonLog. Which optional fields an event
 * gets depends only on its status code.
 */
package com.bytedance.morpheus.mira.reporter;

import com.bytedance.framwork.core.monitor.MonitorUtils;
import com.bytedance.mira.Mira;
import com.bytedance.mira.helper.ProcessHelper;
import com.bytedance.morpheus.mira.util.AndroidUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultPluginReporter implements IPluginReporter {

    @Override
    public void reportEvent(int eventStatus, String pluginPkg, int version, long timeCost,
                            int netType, Throwable throwable, long timestamp) {
        // A JSONException only skips the fields not yet added; the partly built object is still
        // logged below. putOpt leaves out any key whose value is null, such as a null pluginPkg.
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.putOpt("timestamp", timestamp);
            paramsObj.putOpt("plugin_name", pluginPkg);
            paramsObj.putOpt("version_code", version);
            paramsObj.putOpt("status", eventStatus);
            paramsObj.putOpt("process", ProcessHelper.getProcessName(Mira.getAppContext()));
            // statuses that carry a duration
            if (eventStatus == 11000 ||
                    eventStatus == 21000 ||
                    eventStatus == 31000) {
                paramsObj.putOpt("duration", timeCost);
                if (eventStatus == 21000) {
                    // Reads when PluginReportManager last sent the installed list; this is 0 until
                    // that manager has reported once.
                    paramsObj.put("last_report_list_time", PluginReportManager.getInstance().getLastReportInstalledPluginListTimestamp());
                }
            }
            // Example: 12500 gets net_type and throwable but no duration, 11000 gets duration and
            // net_type, and 12999 gets neither, since both upper bounds are exclusive.
            if (eventStatus >= 11000 && eventStatus < 12999) {
                paramsObj.putOpt("net_type", netType);
            }
            // failure status ranges carry the stack trace
            if (eventStatus >= 12000 && eventStatus < 12999 ||
                    eventStatus >= 22000 && eventStatus < 22999 ||
                    eventStatus >= 32000 && eventStatus < 32999) {

                paramsObj.putOpt("throwable", AndroidUtils.getThrowableStack(throwable));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MonitorUtils.monitorCommonLog("mira_plugin_monitor", paramsObj);
    }

    @Override
    public void reportInstalledPlugin(JSONArray jsonArray, long timestamp) {
        // Logged even if building stops partway, with whatever fields were set.
        JSONObject paramsObj = new JSONObject();
        try {
            paramsObj.putOpt("timestamp", timestamp);
            paramsObj.putOpt("plugins", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MonitorUtils.monitorCommonLog("mira_plugin_monitor", paramsObj);
    }
}
