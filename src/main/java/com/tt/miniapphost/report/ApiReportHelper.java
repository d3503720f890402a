/*
 * Each public method ends in one of two paths: the status form puts the code under "status" and
 * then copies extra's keys, while reportEvent copies the keys of metric, category and extra, in
 * that order, with no status. Both create the event from the service name and the app's context,
 * schema and meta, and then flush it. reportWithCode, reportMonitor and the int reportError differ
 * from report only in name, and the JSON reportError and report both pass straight to reportEvent.
 */
package com.tt.miniapphost.report;

import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;
import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.tt.miniapp.event.EventBuilder;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Reports a service's status (a status code or error code, or metric, category and extra
 * objects) as an analytics event named by the service, with the app's common fields.
 */
public class ApiReportHelper {
    private ApiReportHelper() {
    }

    public static void report(BdpAppContext appContext, SchemaInfo schemaInfo, MetaInfo metaInfo,
                              String serviceName, int status, JSONObject extra) {
        // "status" goes in first, so an extra key that is also named "status" is put after it.
        EventBuilder.EventParams params = EventBuilder.create(serviceName, appContext, schemaInfo, metaInfo)
                .put("status", status);
        putAll(params, extra);
        params.flush();
    }

    public static void reportWithCode(BdpAppContext appContext, SchemaInfo schemaInfo, MetaInfo metaInfo,
                                      String serviceName, int status, JSONObject extra) {
        report(appContext, schemaInfo, metaInfo, serviceName, status, extra);
    }

    public static void reportMonitor(BdpAppContext appContext, SchemaInfo schemaInfo, MetaInfo metaInfo,
                                     String serviceName, int status, JSONObject extra) {
        report(appContext, schemaInfo, metaInfo, serviceName, status, extra);
    }

    /**
     * The error code is sent under "status", just as a status would be.
     */
    public static void reportError(BdpAppContext appContext, SchemaInfo schemaInfo, MetaInfo metaInfo,
                                   String serviceName, int errorCode, JSONObject extra) {
        report(appContext, schemaInfo, metaInfo, serviceName, errorCode, extra);
    }

    public static void reportError(BdpAppContext appContext, SchemaInfo schemaInfo, MetaInfo metaInfo,
                                   String serviceName, JSONObject metric, JSONObject category, JSONObject extra) {
        reportEvent(appContext, schemaInfo, metaInfo, serviceName, metric, category, extra);
    }

    public static void report(BdpAppContext appContext, SchemaInfo schemaInfo, MetaInfo metaInfo,
                              String serviceName, JSONObject metric, JSONObject category, JSONObject extra) {
        reportEvent(appContext, schemaInfo, metaInfo, serviceName, metric, category, extra);
    }

    public static void reportEvent(BdpAppContext appContext, SchemaInfo schemaInfo, MetaInfo metaInfo,
                                   String serviceName, JSONObject metric, JSONObject category, JSONObject extra) {
        // The three objects are copied in order: metric, then category, then extra.
        EventBuilder.EventParams params = EventBuilder.create(serviceName, appContext, schemaInfo, metaInfo);
        putAll(params, metric);
        putAll(params, category);
        putAll(params, extra);
        params.flush();
    }

    /**
     * A null object adds nothing, so a caller may pass null for any of the objects. Each value is
     * handed on as JSONObject stores it, with no conversion.
     */
    private static void putAll(EventBuilder.EventParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, json.opt(key));
        }
    }
}
