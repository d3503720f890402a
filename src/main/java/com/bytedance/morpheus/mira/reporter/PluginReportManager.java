/*
 * Holds the reporter used for plugin events and sends the installed-plugin list through it.
 * reportInstalledPlugin collects the name and version of qualifying plugins from Mira's
 * PluginManager and records when it reported. DefaultPluginReporter reads that time back for
 * status 21000 events.
 */
package com.bytedance.morpheus.mira.reporter;

import com.bytedance.mira.plugin.Plugin;
import com.bytedance.mira.plugin.PluginManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginReportManager {

    private static volatile PluginReportManager INSTANCE = null;

    /**
     * Static, so a reporter set through the instance is shared process-wide. It starts as
     * DefaultPluginReporter and setPluginReporter ignores null, so it is never null.
     */
    private static IPluginReporter sPluginEventReporter = new DefaultPluginReporter();
    private long mLastReportInstalledPluginListTimestamp = 0L;

    public static PluginReportManager getInstance() {
        if (INSTANCE == null) {
            synchronized (PluginReportManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PluginReportManager();
                }
            }
        }
        return INSTANCE;
    }

    private PluginReportManager() {
    }

    public long getLastReportInstalledPluginListTimestamp() {
        return mLastReportInstalledPluginListTimestamp;
    }

    public IPluginReporter getPluginReporter() {
        return sPluginEventReporter;
    }

    public void setPluginReporter(IPluginReporter pluginReporter) {
        if (pluginReporter != null) {
            sPluginEventReporter = pluginReporter;
        }
    }

    public void reportInstalledPlugin() {
        JSONArray jsonArray = new JSONArray();
        for (Plugin plugin : PluginManager.getInstance().getPlugins()) {
            // only plugins whose life cycle has reached stage 4 or later
            if (plugin.mLifeCycle >= 4) {
                JSONObject obj = new JSONObject();
                try {
                    obj.putOpt("plugin_name", plugin.mPackageName);
                    obj.putOpt("version_code", plugin.mVersionCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(obj);
            }
        }
        // One time value is both sent and stored. It is stored after the call, so a reporter that
        // reads it during the call still sees the previous report time.
        long now = System.currentTimeMillis();
        sPluginEventReporter.reportInstalledPlugin(jsonArray, now);
        mLastReportInstalledPluginListTimestamp = now;
    }
}
