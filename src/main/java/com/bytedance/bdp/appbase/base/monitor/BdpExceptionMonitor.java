/*
 * Reports a caught exception to three channels: a monitor event with the exception's place, file
 * and method, an "mp_exception_catch_event" app event, and the BdpEnsureService. The shorter
 * reportCustomException overloads fill missing arguments with null and, when given an AppInfo,
 * take its schema and meta info. All of them end in the nine-argument form.
 * reportIPCCustomException first tags the monitor data with whether the exception is a
 * DeadObjectException and whether the main process still runs, then takes the same path with no
 * event sender.
 */
package com.bytedance.bdp.appbase.base.monitor;

import android.content.Context;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.bdp.appbase.BdpBaseApp;
import com.bytedance.bdp.appbase.base.event.BdpAppEvent;
import com.bytedance.bdp.appbase.base.info.BdpAppInfoUtil;
import com.bytedance.bdp.appbase.base.launchcache.meta.MetaInfo;
import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.appbase.core.AppInfo;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.schema.SchemaInfo;
import com.bytedance.bdp.bdpbase.util.ProcessUtil;
import com.bytedance.bdp.serviceapi.defaults.monitor.BdpEnsureService;
import com.google.gson.Gson;
import com.tt.miniapphost.AppBrandLogger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BdpExceptionMonitor {


    public static void reportCustomException(AppInfo appInfo, String excPlace, Throwable e) {
        reportCustomException(appInfo, excPlace, e, null, null, null);
    }

    public static void reportCustomException(SchemaInfo schemaInfo, MetaInfo metaInfo, String excPlace, Throwable e) {
        reportCustomException(schemaInfo, metaInfo, excPlace, e, null, null, null);
    }

    /**
     * A null appInfo is allowed; the report then goes out with null schema and meta info.
     */
    public static void reportCustomException(AppInfo appInfo, String excPlace, Throwable e, JSONObject extraInfo, JSONObject monitorEventData, BdpAppEvent.EventSender eventSender) {
        if (appInfo != null) {
            reportCustomException(appInfo.getSchemeInfo(), appInfo.getMetaInfo(), excPlace, e, extraInfo, monitorEventData, eventSender);
        } else {
            reportCustomException(null, null, excPlace, e, extraInfo, monitorEventData, eventSender);
        }
    }

    public static void reportCustomException(SchemaInfo schemaInfo, MetaInfo metaInfo, String excPlace, Throwable exception, JSONObject extraInfo, JSONObject monitorEventData, BdpAppEvent.EventSender eventSender) {
        reportCustomException(schemaInfo, metaInfo, excPlace, null, null, exception, extraInfo, monitorEventData, eventSender);
    }

    public static void reportCustomException(SchemaInfo schemaInfo, MetaInfo metaInfo, String excPlace, String excFileName, String excMethodName, Throwable exception, JSONObject extraInfo, JSONObject monitorEventData, BdpAppEvent.EventSender eventSender) {
        // 上报异常打点、异常事件，并交给 BdpEnsureService 处理；文件名或方法名缺失时取根因异常的栈顶
        JSONObject data = new JSONObject();
        // extraInfo is created when null; an object passed in by the caller is changed in place,
        // because exc_msg is added to it below.
        if (extraInfo == null) {
            extraInfo = new JSONObject();
        }
        // Any failure in the steps below jumps to the catch, which only logs it, so later channels
        // are skipped: a throw while sending the monitor event means neither the app event nor the
        // ensure service is reached.
        try {
            data.put("exc_place", excPlace);

            String excFileNameReal = excFileName;
            String excMethodNameReal = excMethodName;
            // When either name is empty, both are replaced from the stack, even the one that was
            // given. exception must not be null here: a null one throws on getCause and ends in
            // the catch, so nothing is reported.
            if (TextUtils.isEmpty(excFileName)
                    || TextUtils.isEmpty(excMethodName)) {
                Throwable throwable = exception;
                // Walks down to the root cause: a RuntimeException wrapping an IOException yields
                // the IOException's top frame.
                while (throwable.getCause() != null) {
                    throwable = throwable.getCause();
                }

                // An exception with an empty stack trace leaves the given names as they were,
                // possibly empty.
                if (throwable.getStackTrace().length > 0) {
                    StackTraceElement traceElement = throwable.getStackTrace()[0];

                    if (traceElement != null) {
                        excFileNameReal = traceElement.getFileName();
                        excMethodNameReal = traceElement.getMethodName();
                    }
                }
            }
            data.put("exc_filename", excFileNameReal);
            data.put("exc_methodname", excMethodNameReal);

            // The full stack trace text, including causes, goes only into extraInfo, not into the
            // event data or the app event.
            extraInfo.put("exc_msg", Log.getStackTraceString(exception));

            BdpAppMonitor.event(schemaInfo, metaInfo, "mp_exception_catch", data, null, extraInfo);

            reportExceptionEvent(schemaInfo, metaInfo, "ensure", excPlace, excFileNameReal, excMethodNameReal, monitorEventData, eventSender);

            // Gson round-trips the JSON into a plain map for the ensure service; with Map.class,
            // numbers come back as Double and nested objects as maps.
            Map<String, Object> extraMap = new Gson().fromJson(extraInfo.toString(), Map.class);
            extraMap.put("bdp_version", BdpAppInfoUtil.getInstance().getBdpSDKVersion());
            BdpEnsureService service = BdpManager.getInst().getService(BdpEnsureService.class);
            // The tag joins a fixed prefix with the place: excPlace "loadPkg" gives
            // "BdpExceptionMonitor_loadPkg".
            service.ensureNotReachHere(exception, "BdpExceptionMonitor_" + excPlace, extraMap);
        } catch (Throwable e) {
            BdpLogger.e("BdpExceptionMonitor", "reportException", e);
        }
    }

    /**
     * Same as the SchemaInfo overload, with null schema and meta info when appInfo is null.
     */
    public static void reportExceptionEvent(AppInfo appInfo, String crashType, String excPlace, String excFileName, String excMethodName, JSONObject monitorEventData, BdpAppEvent.EventSender eventSender) {
        SchemaInfo schemaInfo = appInfo != null ? appInfo.getSchemeInfo() : null;
        MetaInfo metaInfo = appInfo != null ? appInfo.getMetaInfo() : null;
        reportExceptionEvent(schemaInfo, metaInfo, crashType, excPlace, excFileName, excMethodName, monitorEventData, eventSender);
    }

    /**
     * reportCustomException calls this with crash type "ensure". The keys of monitorEventData are
     * added after the four fixed keys, and the event is flushed through the given sender.
     */
    public static void reportExceptionEvent(SchemaInfo schemaInfo, MetaInfo metaInfo, String crashType, String excPlace, String excFileName, String excMethodName, JSONObject monitorEventData, BdpAppEvent.EventSender eventSender) {
        BdpAppEvent.builder("mp_exception_catch_event", schemaInfo, metaInfo)
                .kv("crash_type", crashType)
                .kv("exc_place", excPlace)
                .kv("exc_filename", excFileName)
                .kv("exc_methodname", excMethodName)
                .addKVJsonObject(monitorEventData)
                .flush(eventSender);
    }

    public static void reportIPCCustomException(SchemaInfo schemaInfo, MetaInfo metaInfo, String excPlace, String excFileName, String excMethodName, Throwable exception, JSONObject extraInfo, JSONObject monitorEventData) {
        // A monitorEventData passed in by the caller is modified in place with the two flags
        // below.
        JSONObject ipcMonitorData = monitorEventData == null ? new JSONObject() : monitorEventData;
        try {
            // True only for DeadObjectException, which Android throws when the remote side of a
            // binder call has died.
            ipcMonitorData.put("is_ipc_exception", (exception instanceof DeadObjectException));
            Context application = BdpBaseApp.getApplication();
            // Passes the package name, which on Android is the default name of the app's main
            // process.
            ipcMonitorData.put("is_mainprocess_alive", ProcessUtil.checkProcessExist(application, application.getPackageName()));
        } catch (JSONException e) {
            AppBrandLogger.e("BdpExceptionMonitor", "reportIPCCustomException", e);
        }


        // A failed put above is only logged; this report still goes out with whatever flags were
        // set.
        reportCustomException(schemaInfo, metaInfo, excPlace, excFileName, excMethodName, exception, extraInfo, ipcMonitorData, null);
    }
}
