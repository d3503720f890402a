// Stand-in for the RTC SDK's statistics reporter (com.ss.video.rtc.engine, the maker's RTC engine,
// not served): no statistics service is reached here. It keeps what it is told, so a run can show
// it.
package com.ss.video.rtc.engine.statistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatisticsReport {
    public static final List<String> errors = new ArrayList<>();
    /** The signalling's reports, each as "name[fields]". */
    public static final List<String> reports = new ArrayList<>();
    public static String serverUrl;
    public static String deviceId;
    public static String appId;
    public static String appVersion;

    /** The header of every report: the device, app and app version. */
    public static void a(String deviceId, String appId, String appVersion) {
        StatisticsReport.deviceId = deviceId;
        StatisticsReport.appId = appId;
        StatisticsReport.appVersion = appVersion;
    }

    /** An error: its code, message and event; the other fields as the callers give them. */
    public static synchronized void reportError(int code, String message, String event, String extra1,
                                                String extra2, String extra3, int flag) {
        errors.add(code + " " + event + ": " + message);
    }

    private static synchronized void keep(String name, Object... fields) {
        reports.add(name + Arrays.toString(fields));
    }

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static void reportSocketEvent(int code, String message, String event, int attempt, long elapsed,
                                         boolean inRoom) {
        keep("socket", code, message, event, attempt, elapsed, inRoom);
    }

    public static void reportSignalingCall(int code, String message, String event, String type, String streamId,
                                           String algorithm, long elapsed, boolean inRoom) {
        keep("signalingCall", code, message, event, type, streamId, algorithm, elapsed, inRoom);
    }

    public static void reportSignaling(int code, String message, String event, String type, String streamId,
                                       String algorithm, long elapsed) {
        keep("signaling", code, message, event, type, streamId, algorithm, elapsed);
    }

    public static void reportJoinRoom(int code, String message) {
        keep("joinRoom", code, message);
    }

    public static void reportDnsResult(int code, String result, String message, long elapsed) {
        keep("dns", code, result, message, elapsed);
    }

    public static void reportRetryEvent(int code, String message, String extra, String retryId, String reason,
                                        String streamId, String userId) {
        keep("retry", code, message, extra, retryId, reason, streamId, userId);
    }

    public static void reportRetryResult(int code, String message, String extra, String retryId, String reason,
                                         String streamId, String userId, long elapsed, boolean inRoom) {
        keep("retryResult", code, message, extra, retryId, reason, streamId, userId, elapsed, inRoom);
    }
}
