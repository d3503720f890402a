/*
 * Collects page lifecycle, timing, API and error signals and turns them into metric JSON. It sends
 * every event through monitorEvent to one pluggable IMonitor backend. An appear event stores a
 * start time per route. Disappear removes it and reports how long the page stayed. FP and FMP
 * durations are measured from that same stored time, so a route must have appeared before its
 * timings can be sent. dispatchMonitorEvent picks a path for an external metric name by matching
 * substrings.
 */
package com.bytedance.flutter.vessel.monitor;

import android.text.TextUtils;

import com.bytedance.flutter.vessel.monitor.impl.MonitorImpl;
import com.bytedance.flutter.vessel.route.LifecycleState;
import com.bytedance.flutter.vessel.utils.RouteUtils;
import com.bytedance.flutter.vessel.utils.log.VesselLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VesselMonitor implements IMonitor {
    /**
     * Volatile so that double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private volatile static VesselMonitor instance;
    private IMonitor mMonitor;
    /**
     * Maps a route name to its latest appear time in milliseconds; the entry is removed on
     * disappear.
     */
    private Map<String, Long> mPageStayTimeCache = new HashMap<>();
    /**
     * Maps a route name to the time notifyOnPageCreated saw it; sendPageFmpEvent clears the entry.
     */
    private Map<String, Long> mPageStartTimeMap = new HashMap<>();

    public static VesselMonitor getInstance() {
        if (instance == null) {
            synchronized (VesselMonitor.class) {
                if (instance == null) {
                    instance = new VesselMonitor();
                }
            }
        }
        return instance;
    }

    public void setMonitorImpl(IMonitor monitor) {
        // Replacing a backend is allowed but logged; every later event goes to the new one.
        if (mMonitor != null) {
            VesselLog.w("", "MonitorImpl not empty!!");
        }
        mMonitor = monitor;
    }

    @Override
    public void monitorEvent(String serviceName, JSONObject categoryJson, JSONObject metricJson, JSONObject extraJson) {
        // Falls back to a MonitorImpl on first use; a later setMonitorImpl still replaces it, with
        // the warning above.
        if (mMonitor == null) {
            mMonitor = new MonitorImpl();
        }
        mMonitor.monitorEvent(serviceName, categoryJson, metricJson, extraJson);
    }

    public boolean dispatchMonitorEvent(String metricName, JSONObject category, final JSONObject metric, final JSONObject extra) {
        // Returns false only for a null or empty name; any other name returns true, even when
        // nothing is sent.
        if (TextUtils.isEmpty(metricName)) {
            return false;
        }
        // Checks run in order, so a name such as "fmp_api" takes the API path and never reaches
        // the FMP branch.
        if (metricName.contains("api")) {
            sendApiInvokeEvent(category, metric, extra);
        } else if (metricName.contains("fmp")) {
            sendPageFmpEvent(category, metric, extra);
        } else if (metricName.contains("memory")) {
            // 内存指标暂不上报
        }
        return true;
    }

    public void notifyOnPageCreated(String routeName) {
        if (TextUtils.isEmpty(routeName)) {
            return;
        }
        // A second call for the same route overwrites the earlier time.
        mPageStartTimeMap.put(routeName, System.currentTimeMillis());
    }

    public void sendErrorCountEvent() {
        JSONObject obj = new JSONObject();
        try {
            // Each call reports exactly one error, with no category or extra data.
            obj.put(MonitorConstants.METRIC_ERROR_COUNT, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        monitorEvent(MonitorConstants.MONITOR_SERVICE_NAME, null, obj, null);
    }


    public void sendPageStateEvent(String routeName, LifecycleState state) {
        if (state == LifecycleState.appear) {
            try {
                // A repeated appear overwrites the start, so stay time counts from the most recent
                // appear.
                mPageStayTimeCache.put(routeName, System.currentTimeMillis());
                JSONObject metricJson = new JSONObject();
                metricJson.put(MonitorConstants.METRIC_PAGE_ENTER_COUNT, 1);
                JSONObject allJson = new JSONObject();
                allJson.put("route", routeName);
                monitorEvent(MonitorConstants.MONITOR_SERVICE_NAME, null, metricJson, allJson);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (state == LifecycleState.disappear) {
            Long startTime = mPageStayTimeCache.get(routeName);
            // A disappear with no recorded appear reports nothing.
            if (startTime != null) {
                // Removed before the range check, so a rejected value does not leave a stale start
                // behind.
                mPageStayTimeCache.remove(routeName);
                Long stayTime = System.currentTimeMillis() - startTime;
                // Keeps 100 ms < stay < 43,200,000 ms (12 h): 50 ms is dropped, and 5 minutes
                // (300000) is reported.
                if (stayTime > 100 && stayTime < 12 * 60 * 60 * 1000L) { //确认不是异常值
                    try {
                        JSONObject metricJson = new JSONObject();
                        metricJson.put(MonitorConstants.METRIC_PAGE_STAY_TIME, stayTime);

                        JSONObject allJson = new JSONObject();
                        allJson.put("route", routeName);

                        monitorEvent(MonitorConstants.MONITOR_SERVICE_NAME, null, metricJson, allJson);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * 上报 API 调用事件
     */
    public void sendApiInvokeEvent(JSONObject category, JSONObject metric, JSONObject extra) {
        try {
            // Catches any Throwable, so a failing backend never propagates to the caller.
            monitorEvent("flutter_vessel_api_details", category, metric, extra);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void sendPageFpEvent(String routeName) {
        // The end time is now, so the duration runs from the route's appear time to this call.
        sendEvent(routeName, System.currentTimeMillis(), MonitorConstants.METRIC_PREFIX_FP, null);
    }

    public void sendPageFmpEvent(JSONObject category, JSONObject metric, JSONObject json) {
        long endTime = 0L;
        String routeName = null;
        try {
            // Expects "route" as a string and "endTime" as milliseconds. Without route, sendEvent
            // returns at once. Without endTime it stays 0, the duration comes out negative and is
            // filtered out.
            routeName = json.getString("route");
            endTime = json.getLong("endTime");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(routeName, endTime, MonitorConstants.METRIC_PREFIX_FMP, null);
        // The creation-time entry is cleared even when no FMP metric was sent.
        if (!TextUtils.isEmpty(routeName)) {
            mPageStartTimeMap.remove(routeName);
        }
    }

    /**
     * Builds the metric key from the prefix plus the origin route name. Example: appear at 1000
     * and FP at 1350 gives a duration of 350, stored under "pref_fp_" plus the origin name. Only
     * 10 < duration < 3,600,000 ms is sent.
     */
    private void sendEvent(String routeName, long endTime, String prefix, JSONObject extra) {
        if (TextUtils.isEmpty(routeName)) {
            return;
        }
        try {
            final String routeOriginName = RouteUtils.getOriginRouteName(routeName);
            // The lookup uses the full route name, while the key uses the origin name from
            // RouteUtils.
            Long startTime = mPageStayTimeCache.get(routeName);
            if (startTime == null) {
                return;
            }
            long duration = endTime - startTime;
            if (duration > 10 && duration < 60 * 60 * 1000L) { //FP与FMP 这个端上数值处理默认 10ms < t < 60 min
                JSONObject metricJson = new JSONObject();
                metricJson.put(prefix + routeOriginName, duration);
                monitorEvent(MonitorConstants.MONITOR_SERVICE_NAME, null, metricJson, extra);
                VesselLog.i("VesselMonitor",metricJson.toString());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }





}
