/*
 * Collects monitoring events for the SDK session as JSON and posts them through
 * OnerEventDispatcher as LogReportEvent objects. Setters and init fill static session identifiers
 * and start timestamps. Each public report method builds a JSONObject for its event and hands it
 * to report, which adds the shared session fields, a rising report id and the current time, logs
 * the payload and then posts it. Start times recorded before an operation are read back by the
 * matching report to compute an elapse in milliseconds, so the setter must be called first to get
 * a non-zero value. If building the JSON fails, the failure is logged and the event is dropped.
 */
package com.ss.video.rtc.oner.report;

import android.os.Build;

import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.statistics.StatisticsReport;
import com.ss.video.rtc.oner.event.LogReportEvent;
import com.ss.video.rtc.oner.event.OnerEventDispatcher;
import com.ss.video.rtc.oner.stats.RtcStats;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnerReport {

    public static List<String> firstVideoUserList = new ArrayList<>();

    public static List<String> firstAudioUserList = new ArrayList<>();


    /**
     * Event keys. Each report carries one of these under event_key, and toString writes it in
     * lower case, so ONER_SDK_API_CALL appears as "oner_sdk_api_call".
     */
    public enum EVENT {
		ONER_SDK_API_CALL,
        ONER_SDK_API_CALLBACK,
        RTC_SDK_API_CALL,
        RTC_SDK_API_CALLBACK,
        ONER_SIGNALING,
        ONER_GET_CONFIG,
        ONER_WEBSOCKET,
        ONER_ERROR,
        ONER_UPDATE_RTC_PROVIDER,
        ONER_FIRST_REMOTE_VIDEO_RENDER,
        ONER_FIRST_REMOTE_AUDIO_RENDER,
        RTC_TRANSPORT_EXT,
        ONER_DEVICE_INDEX,
        ONER_RTC_STATS,
        ONER_STREAM_STATISTICS,
        ONER_STALL_INDEX,
        ONER_JOIN_ROOM,
        ONER_JOIN_ROOM_SUCCESS,
        ONER_USER_JOIN,
        ONER_USER_LEAVE,
        ONER_FIRST_VIDEO_FRAME,
        ONER_FIRST_AUDIO_FRAME,
        BEGIN_PUBLISH_VIDEO,
        PUBLISH_VIDEO_SUCCESS,
        BEGIN_PUBLISH_AUDIO,
        PUBLISH_AUDIO_SUCCESS,
        BEGIN_SUBSCRIBE_VIDEO,
        SUBSCRIBE_VIDEO_SUCCESS,
        BEGIN_SUBSCRIBE_AUDIO,
        SUBSCRIBE_AUDIO_SUCCESS,
        ;

        @Override
        public String toString() {
            return this.name().toLowerCase();
        }
    }

    /**
     * Session identifiers that report reads on every event; a null value is sent as an empty
     * string instead of being left out.
     */
    private static String sRoomId = "";
    private static String sUserId = "";
    private static String sRtcAppId = "";
    private static String sOnerProvider = "";
    private static String sOnerAppId = "";
    private static String sOnerRoomId = "";
    private static String sOnerUserId = "";
    private static String sSignalingServer = "";
    /**
     * Source of report_id: incrementAndGet in report gives 1 to the first event and one more to
     * each later event, and nothing in this class sets the counter back.
     */
    private static AtomicLong sReportId = new AtomicLong(0);
    private static String sOnerSdkVersion = "";

    /**
     * Start marks in epoch milliseconds. A value of 0 means unset, and every elapse computed from
     * these marks falls back to 0 in that case.
     */
    private static long sSignalingJoinRoomStartTime = 0;
    private static long sSignalingLeaveRoomStartTime = 0;
    private static long sSignalingGetRtcServiceStartTime = 0;
    private static long sWebSocketConnectStartTime = 0;
    private static long sCallJoinRoomApiTime = 0;

    /**
     * Sets the SDK version string sent with every report and clears all start marks to 0, so
     * elapse values from an earlier session are not carried over. Session identifiers and the
     * report id are left unchanged.
     */
    public static void init() {
        sReportId.intValue();
        sOnerSdkVersion = "1.16.18";

        sSignalingJoinRoomStartTime = 0;
        sSignalingLeaveRoomStartTime = 0;
        sSignalingGetRtcServiceStartTime = 0;
        sWebSocketConnectStartTime = 0;
        sCallJoinRoomApiTime = 0;
    }

    public static void setRoomId(String roomId) {
        sRoomId = roomId;
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static void setRtcAppId(String rtcAppId) {
        sRtcAppId = rtcAppId;
    }

    public static void setOnerProvider(String onerProvider) {
        sOnerProvider = onerProvider;
    }

    public static void setOnerAppId(String onerAppId) {
        sOnerAppId = onerAppId;
    }

    public static void setOnerRoomId(String roomId) {
        sOnerRoomId = roomId;
    }

    public static void setOnerUserId(String userId) {
        sOnerUserId = userId;
    }

    public static void setSignalingServer(String server) {
        sSignalingServer = server;
    }

    /**
     * Only joinRoom, leaveRoom and getRTCService are stored, the same names onerSignalingReport
     * checks; any other name is ignored, and a null name throws NullPointerException from equals.
     */
    public static void setSignalingStartTime(String event, long startTime) {
        if (event.equals("joinRoom")){
            sSignalingJoinRoomStartTime = startTime;
        } else if (event.equals("leaveRoom")){
            sSignalingLeaveRoomStartTime = startTime;
        } else if (event.equals("getRTCService")){
            sSignalingGetRtcServiceStartTime = startTime;
        }
    }

    /**
     * One mark shared by onerWebsocketReport, for connect and reconnect, and by onerTransportExt
     * for their elapse.
     */
    public static void setWebSocketConnectStartTime(long startTime) {
        sWebSocketConnectStartTime = startTime;
    }
    /**
     * Read only by sdkRtcAPICallback, and only when the callback is onJoinChannelSuccess.
     */
    public static void setJoinRoomStartTime(long startTime) {
        sCallJoinRoomApiTime = startTime;
    }

    /**
     * A null message is sent as an empty string. A null apiName leaves sdk_api_name out, because
     * JSONObject.put with a null value removes the key.
     */
    public static void sdkOnerAPICall(int error, String msg, String apiName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("sdk_api_name", apiName);
            OnerReport.report(EVENT.ONER_SDK_API_CALL, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build oner api call error", e);
        }
    }

    /**
     * Same shape as sdkOnerAPICall, but the name goes under sdk_callback_name and the event is
     * ONER_SDK_API_CALLBACK.
     */
    public static void sdkOnerAPICallback(int error, String msg, String callbackName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("sdk_callback_name", callbackName);
            OnerReport.report(EVENT.ONER_SDK_API_CALLBACK, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build oner api callback error", e);
        }
    }

    public static void onerSignalingReport(
            String signalingEvent, int error, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("signaling_event", signalingEvent);
            jsonObject.put("error_code", error);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("signaling_server", sSignalingServer);

            // elapse is measured from the mark that setSignalingStartTime stored under the same
            // name; for example, a joinRoom mark of 1000 and a clock of 1350 give 350. An unknown
            // name or an unset mark gives 0. The mark is not cleared, so a repeated report
            // measures from the same start. signalingEvent must not be null.
            long elapse = 0;
            if (signalingEvent.equals("joinRoom")){
                if(sSignalingJoinRoomStartTime > 0) {
                    elapse = System.currentTimeMillis() - sSignalingJoinRoomStartTime;
                }
            } else if (signalingEvent.equals("leaveRoom")){
                if(sSignalingLeaveRoomStartTime > 0) {
                    elapse = System.currentTimeMillis() - sSignalingLeaveRoomStartTime;
                }
            } else if (signalingEvent.equals("getRTCService")){
                if (sSignalingGetRtcServiceStartTime > 0) {
                    elapse = System.currentTimeMillis() - sSignalingGetRtcServiceStartTime;
                }
            }
            jsonObject.put("elapse", elapse);
            OnerReport.report(EVENT.ONER_SIGNALING, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build signaling json error", e);
        }
    }

    public static void onerWebsocketReport(
            String websocketEvent, int error, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("websocket_event", websocketEvent);
            jsonObject.put("error_code", error);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("signaling_server", sSignalingServer);

            long elapse = 0;
            // Only connect and reconnect are timed, both from the single websocket start mark;
            // every other event reports 0.
            if (websocketEvent.equals("connect") || websocketEvent.equals("reconnect")){
                if (sWebSocketConnectStartTime > 0) {
                    elapse = System.currentTimeMillis() - sWebSocketConnectStartTime;
                }
            }
            jsonObject.put("elapse", elapse);
            OnerReport.report(EVENT.ONER_WEBSOCKET, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build websocket json error", e);
        }
    }

    public static void onerTransportExt(int error, String msg, String extEvent) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("transport_ext_event", extEvent);
            // Timed from the websocket connect mark, since this event has no mark of its own.
            jsonObject.put("elapse", sWebSocketConnectStartTime > 0 ? System.currentTimeMillis() - sWebSocketConnectStartTime : 0);
            OnerReport.report(EVENT.RTC_TRANSPORT_EXT, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build oner transport ext json error", e);
        }
    }

    public static void onerUpdateRtcProviderReport(int error, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("message", msg == null ? "" : msg);
            OnerReport.report(EVENT.ONER_UPDATE_RTC_PROVIDER, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build update rtc provider json error", e);
        }
    }

    public static void onerFirstRemoteAudioReport(String remoteUserId, long elapse) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("remote_user_id", remoteUserId);
            jsonObject.put("elapse", elapse);
            OnerReport.report(EVENT.ONER_FIRST_REMOTE_AUDIO_RENDER, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build first remote audio render json error", e);
        }
    }

    public static void onerFirstRemoteVideoReport(String remoteUserId, long elapse) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("remote_user_id", remoteUserId);
            jsonObject.put("elapse", elapse);
            OnerReport.report(EVENT.ONER_FIRST_REMOTE_VIDEO_RENDER, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build first remote video render json error", e);
        }
    }

    /**
     * Unlike the other timed reports, elapse here is supplied by the caller as an int rather than
     * computed from a start mark.
     */
    public static void requsetConfigFormDesicion(
            int error, String msg, String token, int elapse) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("message", msg == null ? "" : msg);
            // A non-empty token is replaced by "***". A null token removes the key, and an empty
            // token is sent as is.
            jsonObject.put("token", token == null || token.isEmpty() ? token : "***");
            jsonObject.put("elapse", elapse);
            OnerReport.report(EVENT.ONER_GET_CONFIG, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build configure json error", e);
        }
    }

    public static void sdkRtcAPICall(int error, String msg, String apiName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("sdk_api_name", apiName);
            OnerReport.report(EVENT.RTC_SDK_API_CALL, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build rtc api call json error", e);
        }
    }

    public static void sdkRtcAPICallback(int error, String msg, String callbackName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("message", msg == null ? "" : msg);
            jsonObject.put("sdk_callback_name", callbackName);
            // Only onJoinChannelSuccess is timed, from the mark set by setJoinRoomStartTime and
            // narrowed to int; for example, a mark of 5000 and a clock of 5420 give 420.
            // callbackName must not be null, because equals is called on it.
            if (callbackName.equals("onJoinChannelSuccess")) {
                jsonObject.put("elapse", sCallJoinRoomApiTime > 0 ? (int)(System.currentTimeMillis() - sCallJoinRoomApiTime) : 0);
            } else {
                jsonObject.put("elapse", 0);
            }
            OnerReport.report(EVENT.RTC_SDK_API_CALLBACK, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build rtc api callback json error", e);
        }
    }

    /**
     * stats and streams must not be null, since both are dereferenced; an empty stream list gives
     * an empty streams_info array.
     */
    public static void streamStatistics(
            int error, List<StreamInfo> streams, RtcStats stats) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("duration", stats.totalDuration);
            jsonObject.put("txBytes", stats.txBytes);
            jsonObject.put("rxBytes", stats.rxBytes);
            jsonObject.put("txAudioKBitrate", stats.txAudioKBitRate);
            jsonObject.put("rxAudioKBitrate", stats.rxAudioKBitRate);
            jsonObject.put("txVideoKBitrate", stats.txVideoKBitRate);
            jsonObject.put("rxVideoKBitrate", stats.rxVideoKBitRate);
            jsonObject.put("cpuAppUsage", stats.cpuAppUsage);
            // Heap the runtime currently holds, converted from bytes to MiB; for example,
            // 268435456 bytes becomes 256.0.
            jsonObject.put("memory", (float)(Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024) ));
            // userCount is the size of OnerStreamStasticsReport.userList at the time of the call,
            // not the number of streams passed in.
            jsonObject.put("userCount",OnerStreamStasticsReport.userList.size());
            JSONArray jsonArray = new JSONArray();
            // One sub-object per stream, each copying that stream's fields under the same names.
            for (StreamInfo stream : streams) {
                JSONObject subJson = new JSONObject();
                subJson.put("stream_user_id" , stream.stream_user_id);
                subJson.put("audio_kbitrate" , stream.audio_kbitrate);
                subJson.put("audio_lost" , stream.audio_lost);
                subJson.put("audio_network_elapse" , stream.audio_network_elapse);
                subJson.put("audio_stall_count" , stream.audio_stall_count);
                subJson.put("audio_stall_duration" , stream.audio_stall_duration);
                subJson.put("height" , stream.height);
                subJson.put("stats_interval" , stream.stats_interval);
                subJson.put("video_frame" , stream.video_frame);
                subJson.put("video_kbitrate" , stream.video_kbitrate);
                subJson.put("video_lost" , stream.video_lost);
                subJson.put("video_network_elapse" , stream.video_network_elapse);
                subJson.put("video_stall_count" , stream.video_stall_count);
                subJson.put("video_stall_duration" , stream.video_stall_duration);
                subJson.put("width" , stream.width);
                subJson.put("direction" , stream.direction);
                jsonArray.put(subJson);
            }
            jsonObject.put("streams_info", jsonArray);
            OnerReport.report(EVENT.ONER_STREAM_STATISTICS, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build rtc stream statistics json error", e);
        }
    }

    /**
     * No field is added here, so no JSONException can arise. The caller picks the event, and a
     * null type is dropped by report.
     */
    public static void beginPublishMedia(EVENT type) {
        report(type, new JSONObject());
    }

    /**
     * The event key comes from the caller, so one method serves both video and audio success
     * events.
     */
    public static void publishMediaSuccess(EVENT type, long elapse) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("elapse", elapse);
            OnerReport.report(type, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build publish media success json error", e);
        }
    }

    public static void beginSubscribeMedia(EVENT type, String streamUserId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stream_user_id", streamUserId);
            OnerReport.report(type, jsonObject);
        } catch (JSONException e) {
            // The message names the event in lower case, through its toString.
            LogUtil.a("OnerReport",
                    String.format("build %s json error", type), e);
        }
    }

    public static void subscribeMediaSuccess(EVENT type, String streamUserId, long elapse) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("stream_user_id", streamUserId);
            jsonObject.put("elapse", elapse);
            OnerReport.report(type, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport",
                    String.format("build %s json error", type), e);
        }
    }

    public static void userJoin(int error, String remoteUserId, int elapse) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("remote_user_id", remoteUserId);
            jsonObject.put("elapse", elapse);
            OnerReport.report(EVENT.ONER_USER_JOIN, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build rtc user join json error", e);
        }
    }

    public static void userLeave(int error, String remoteUserId, int reason) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("remote_user_id", remoteUserId);
            jsonObject.put("reason", reason);
            OnerReport.report(EVENT.ONER_USER_LEAVE, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build rtc user leave json error", e);
        }
    }

    public static void joinRoom(int error) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            OnerReport.report(EVENT.ONER_JOIN_ROOM, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build rtc join room json error", e);
        }
    }

    public static void joinRoomSuccess(int error, long elapse) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("elapse", elapse);
            OnerReport.report(EVENT.ONER_JOIN_ROOM_SUCCESS, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build rtc join room success json error", e);
        }
    }

    public static void firstVideoFrame(int error, String uid, long elapse) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("elapse", elapse);
            jsonObject.put("stream_user_id", uid);
            OnerReport.report(EVENT.ONER_FIRST_VIDEO_FRAME, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build rtc first video frame json error", e);
        }
    }

    public static void firstAudioFrame(int error, String uid, long elapse) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("elapse", elapse);
            jsonObject.put("stream_user_id", uid);
            OnerReport.report(EVENT.ONER_FIRST_AUDIO_FRAME, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build rtc first audio frame json error", e);
        }
    }

    /**
     * error_hashcode is the MD5 of msg as 32 lowercase hex digits. It is taken before the null
     * check on message, so a null msg gets getMD5's fixed result for null.
     */
    public static void error(int error, String msg) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("error_code", error);
            jsonObject.put("error_hashcode", getMD5(msg));
            jsonObject.put("message", msg == null ? "" : msg);
            OnerReport.report(EVENT.ONER_ERROR, jsonObject);
        } catch (JSONException e) {
            LogUtil.a("OnerReport","build error json", e);
        }
    }

    private static void report(EVENT event, JSONObject jsonObject) {
        // A null event or payload is dropped without logging anything.
        if (event == null || jsonObject == null) return;
        try {
            // Stored as the enum value and written through its toString when serialized, for
            // example "oner_error". Fields put here overwrite any keys of the same name that the
            // caller set.
            jsonObject.put("event_key", event);
            jsonObject.put("room_id", sRoomId == null ? "" : sRoomId);
            jsonObject.put("user_id", sUserId == null ? "" : sUserId);
            jsonObject.put("rtc_app_id", sRtcAppId == null ? "" : sRtcAppId);
            jsonObject.put("oner_app_id", sOnerAppId == null ? "" : sOnerAppId);
            jsonObject.put("oner_room_id", sOnerRoomId == null ? "" : sOnerRoomId);
            jsonObject.put("oner_user_id", sOnerUserId == null ? "" : sOnerUserId);
            jsonObject.put("oner_provider", sOnerProvider == null ? "" : sOnerProvider);
            jsonObject.put("report_version", 1);
            jsonObject.put("project_key", "RtcEngine");
            jsonObject.put("product_line", "oner_rtc");
            // Incremented atomically for every report, so ids stay unique within the process even
            // when reports come from several threads.
            jsonObject.put("report_id", sReportId.incrementAndGet());
            jsonObject.put("oner_sdk_version", sOnerSdkVersion);
            jsonObject.put("rtc_sdk_git_commit","92fdebf7bc77c0c5e9350b3099e7b9d21533f152");
            // time and timestamp come from two separate clock reads and can differ by a
            // millisecond.
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            // On failure the event is neither logged as a report nor posted.
            LogUtil.b("OnerReport","unable to report statistics", e);
            return;
        }

        // The full payload is logged before posting; requsetConfigFormDesicion masks its token
        // as "***" first.
        LogUtil.b("OnerReport",
                String.format("Event:%s report:%s", event.name(), jsonObject));
        // Every event is posted under the one key live_webrtc_monitor_log; the event_key field
        // inside the payload tells events apart.
        OnerEventDispatcher.post(new LogReportEvent("live_webrtc_monitor_log", jsonObject));
    }

    /**
     * Builds a header object from the given device and app identifiers plus the platform API
     * level, and passes the same three values to StatisticsReport.a. A JSONException is left for
     * the caller to handle.
     */
    public static JSONObject buildReportHeader(String deviceId, String appId, String appVersion) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("aid", appId);
        jsonObject.put("os", "Android");
        jsonObject.put("device_id", deviceId);
        jsonObject.put("device_platform", "android");
        jsonObject.put("app_version", appVersion);
        jsonObject.put("channel", "local_test");
        jsonObject.put("sdk_int", Build.VERSION.SDK_INT);

        StatisticsReport.a(deviceId, appId, appVersion);

        return jsonObject;
    }

    /**
     * Returns the MD5 of msg's bytes, encoded in the platform default charset, as 32 lowercase hex
     * digits. A null msg, or a runtime without MD5, returns a fixed 32-character string instead,
     * so the field always has the same length.
     */
    private static String getMD5(String msg) {
        if (msg == null) return "00000000000000000000000000000000";

        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(msg.getBytes());

            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Masking maps the signed byte to 0..255; for example, -5 becomes 251 and renders
                // as "fb", whereas without the mask toHexString would give "fffffffb".
                int number = (b & 0xFF);
                String hex = Integer.toHexString(number);
                // Values below 16 produce one hex digit, so a leading zero keeps two digits per
                // byte; for example, 10 becomes "0a".
                if (number < 0x10) {
                    sb.append('0');
                }
                sb.append(hex);
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.a("OnerReport","getMD5 no such algorithm exception" ,e);
        }

        return "00000000000000000000000000000001";
    }
}
