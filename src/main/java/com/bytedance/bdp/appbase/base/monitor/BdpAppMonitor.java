package com.bytedance.bdp.appbase.base.monitor;

import com.bytedance.bdp.appbase.base.event.BdpAppEvent;
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;

import org.json.JSONObject;

/**
 * The framework's monitor points, sent as events of the app they concern: a named point with its
 * data, metrics and extra, or an error with its place, message and stack.
 */
public final class BdpAppMonitor {
    private BdpAppMonitor() {
    }

    public static void event(SchemaInfo schemaInfo, MetaInfo metaInfo, String serviceName,
                             JSONObject category, JSONObject metric, JSONObject extra) {
        BdpAppEvent.Builder builder = new BdpAppEvent.Builder(serviceName, schemaInfo, metaInfo);
        if (category != null) {
            builder.addKVJsonObject(category);
        }
        if (metric != null) {
            builder.addKVJsonObject(metric);
        }
        if (extra != null) {
            builder.addKVJsonObject(extra);
        }
        builder.flush();
    }

    public static void reportError(AppInfo appInfo, String place, String errorMsg, String stack) {
        new BdpAppEvent.Builder("mp_monitor_error", appInfo == null ? null : appInfo.getSchemeInfo(),
                appInfo == null ? null : appInfo.getMetaInfo())
                .kv("error_place", place)
                .kv("error_msg", errorMsg)
                .kv("error_stack", stack)
                .flush();
    }
}
