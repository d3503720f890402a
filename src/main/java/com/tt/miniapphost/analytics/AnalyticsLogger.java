package com.tt.miniapphost.analytics;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.event.BdpEventService;
import com.tt.miniapp.process.bdpipc.listener.IpcListener;
import com.tt.miniapphost.AppBrandLogger;

import org.json.JSONObject;

/**
 * Hands the mini-app framework's analytics events to the host's event service (v3 events by
 * name, v1 events by category, tag and label). Without an event service the event is only logged.
 */
public class AnalyticsLogger {
    private static final String TAG = "AnalyticsLogger";

    private AnalyticsLogger() {
    }

    public static void logEvent(String eventName, JSONObject params) {
        BdpEventService eventService = eventService();
        JSONObject data = params != null ? params : new JSONObject();
        AppBrandLogger.d(TAG, eventName, data);
        if (eventService != null) {
            eventService.sendEventV3(eventName, data);
        }
    }

    public static void log(String eventName, JSONObject params) {
        logEvent(eventName, params);
    }

    public static void sendEvent(String eventName, JSONObject params) {
        logEvent(eventName, params);
    }

    public static void log(String category, String tag, String label, long value, long extValue, JSONObject extJson) {
        BdpEventService eventService = eventService();
        AppBrandLogger.d(TAG, category, tag, label, value, extValue, extJson);
        if (eventService != null) {
            eventService.sendEventV1(category, tag, label, value, extValue, extJson);
        }
    }

    /*
     * The host's info, the app settings and the launch stats, fetched ahead for a mini-app
     * process: the mini-apps run in the host's process here, where each is read when used, so
     * there is nothing to fetch ahead.
     */
    public static void cacheHostInfo() {
    }

    public static void cacheAppSettings() {
    }

    public static void cacheLaunchStats() {
    }

    private static BdpEventService eventService() {
        return BdpManager.getInst().getService(BdpEventService.class);
    }

    /** Whether the host can follow or unfollow its users for a mini-app: this host has no user relations. */
    public static boolean isSupportDealUserRelation() {
        return false;
    }

    /*
     * Asks the host to follow or unfollow a user (the params as JSON, the app's ttId): no host side
     * deals with user relations here, so the call fails as a lost connection.
     */
    public static void dealUserRelation(String params, String ttId, IpcListener<Object> listener) {
        AppBrandLogger.d(TAG, "dealUserRelation", params, ttId);
        listener.onConnectError();
    }

    /** The host's A/B experiment settings: this host runs no experiments, so none. */
    public static JSONObject getAbSettings() {
        return null;
    }
}
