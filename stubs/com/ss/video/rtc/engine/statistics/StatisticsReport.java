// Stand-in for the RTC SDK's statistics reporter (com.ss.video.rtc.engine, the maker's RTC engine,
// not served): no statistics service is reached here. It keeps what it is told, so a run can show
// it, and the engine's session: its id (new at each init), channel, user, role and token.
package com.ss.video.rtc.engine.statistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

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

    private static volatile String sessionId = UUID.randomUUID().toString();
    private static volatile boolean enabled = true;
    public static volatile String channelName = "";
    public static volatile String userId = "";
    public static volatile String token;
    public static volatile String extraInfo = "";
    public static volatile int clientRole;
    public static volatile long joinTime;

    /** A new engine: a new session for its reports. */
    public static void init(String appId) {
        StatisticsReport.appId = appId;
        sessionId = UUID.randomUUID().toString();
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void setChannelName(String name) {
        channelName = name;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setToken(String value) {
        token = value;
    }

    public static void setExtraInfo(String info) {
        extraInfo = info;
    }

    public static void setClientRole(int role) {
        clientRole = role;
    }

    public static void setJoinTime(long time) {
        joinTime = time;
    }

    public static synchronized void reportError(int code, String message) {
        errors.add(code + ": " + message);
    }

    private static void keepIfEnabled(String name, Object... fields) {
        if (enabled) {
            keep(name, fields);
        }
    }

    /** An event of the engine for the app (a callback it made). */
    public static void report(int code, String message, String event) {
        keepIfEnabled("event", code, message, event);
    }

    /** A call of the app into the engine. */
    public static void reportApiCall(int code, String message, String api) {
        keepIfEnabled("api", code, message, api);
    }

    public static void reportLeave(int code, String message) {
        keepIfEnabled("leave", code, message, channelName);
    }

    public static void reportPermission(String permission, boolean granted, String state) {
        keepIfEnabled("permission", permission, granted, state);
    }

    public static void reportMediaStats(int code, float value, JSONArray stats) {
        keepIfEnabled("mediaStats", code, value, stats);
    }

    public static void reportStreamStats(JSONArray stats) {
        keepIfEnabled("streamStats", stats);
    }

    public static void reportMediaTypeLatency(int code, String message, String session, String streamId, String userId,
                                              String mediaType, long latency) {
        keepIfEnabled("latency", code, message, session, streamId, userId, mediaType, latency);
    }

    public static void reportPublish(int code, String message, String session, String streamId, String userId,
                                     String direction, long elapsed) {
        keepIfEnabled("publish", code, message, session, streamId, userId, direction, elapsed);
    }

    public static void reportSubscribe(int code, String message, String session, String streamId, String userId,
                                       String direction, long elapsed) {
        keepIfEnabled("subscribe", code, message, session, streamId, userId, direction, elapsed);
    }

    public static void reportConnection(int code, String message, String session, String streamId, String userId,
                                        String direction, long elapsed) {
        keepIfEnabled("connection", code, message, session, streamId, userId, direction, elapsed);
    }

    public static void reportSdpCreate(int code, String message, String session, String streamId, String userId,
                                       String direction, long elapsed) {
        keepIfEnabled("sdpCreate", code, message, session, streamId, userId, direction, elapsed);
    }

    public static void reportSdpSet(int code, String message, String session, String streamId, String userId,
                                    String direction, long elapsed, boolean local) {
        keepIfEnabled("sdpSet", code, message, session, streamId, userId, direction, elapsed, local);
    }

    public static void reportOfferAnswer(int code, String message, String session, String streamId, String userId,
                                         String direction, long elapsed, boolean success) {
        keepIfEnabled("offerAnswer", code, message, session, streamId, userId, direction, elapsed, success);
    }

    public static void reportSignalingResponse(int code, String message, String session, String streamId,
                                               String userId, String direction, long elapsed, boolean success) {
        keepIfEnabled("signalingResponse", code, message, session, streamId, userId, direction, elapsed, success);
    }

    public static void reportReconnect(int code, String message, String session, String reconnectId, String reason,
                                       String streamId, String userId) {
        keepIfEnabled("reconnect", code, message, session, reconnectId, reason, streamId, userId);
    }

    public static void reportReconnectResult(int code, String message, String session, String reconnectId,
                                             String reason, String streamId, String userId, long elapsed,
                                             boolean success) {
        keepIfEnabled("reconnectResult", code, message, session, reconnectId, reason, streamId, userId, elapsed, success);
    }

    public static void reportIceState(int code, String previous, String session, String state, String streamId,
                                      String userId, String direction, int elapsed, boolean vpn) {
        keepIfEnabled("ice", code, previous, session, state, streamId, userId, direction, elapsed, vpn);
    }
}
