/*
 * Converts user signaling messages (a user connecting, disconnecting or changing attributes) into
 * events. Each parse method fills a new event from the keys its message carries. On a
 * JSONException it logs the error and returns null. The disconnect and update parsers also report
 * the error through StatisticsReport, while the connect parser only logs it.
 */
package com.ss.video.rtc.engine.event.signaling;

import com.ss.video.rtc.base.utils.ExceptionUtil;
import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.statistics.StatisticsReport;

import org.json.JSONException;
import org.json.JSONObject;

public class OnUserStateChangedEvent {

    public enum EventType {
        USER_CONNECT,
        USER_DISCONNECT,
        USER_UPDATE
    }

    /**
     * Defaults for keys a given parser does not read: empty strings, a zero timestamp and null
     * attributes.
     */
    public EventType eventType = null;
    public String roomId = "";
    public String clientId = "";
    public String sessionId = "";
    public String type = "";
    public String tag = "";
    public long timestamp = 0L;
    public JSONObject attributes = null;

    public OnUserStateChangedEvent(EventType eventType) {
        this.eventType = eventType;
    }

    /**
     * roomId, clientId, type, timestamp, sessionId and an attributes object are required. tag is
     * optional, and optString makes it an empty string when absent.
     */
    public static OnUserStateChangedEvent parseConnect(JSONObject jsonObject) {
        OnUserStateChangedEvent re = new OnUserStateChangedEvent(EventType.USER_CONNECT);
        try {
            re.roomId = jsonObject.getString("roomId");
            re.clientId = jsonObject.getString("clientId");
            re.type = jsonObject.getString("type");
            re.timestamp = jsonObject.getLong("timestamp");
            re.tag = jsonObject.optString("tag");
            re.sessionId = jsonObject.getString("sessionId");
            re.attributes = jsonObject.getJSONObject("attributes");
        }
        catch (JSONException e) {
            LogUtil.error("OnUserStateChangedEvent", "receive bad userConnection signaling", e);
            return null;
        }
        return re;
    }

    /**
     * Unlike parseConnect, tag is required here. attributes is not read, so it stays null.
     */
    public static OnUserStateChangedEvent parseDisconnect(JSONObject jsonObject) {
        OnUserStateChangedEvent re = new OnUserStateChangedEvent(EventType.USER_DISCONNECT);
        try {
            re.roomId = jsonObject.getString("roomId");
            re.clientId = jsonObject.getString("clientId");
            re.type = jsonObject.getString("type");
            re.timestamp = jsonObject.getLong("timestamp");
            re.tag = jsonObject.getString("tag");
            re.sessionId = jsonObject.getString("sessionId");
        }
        catch (JSONException e) {
            LogUtil.error("OnUserStateChangedEvent", "recv bad userDisconnection event", e);
            StatisticsReport.reportError(8361002,
                    ExceptionUtil.getStackTraceString(e),
                    "userDisconnection",
                    null,
                    null, null, 0);
            return null;
        }
        return re;
    }

    /**
     * Only clientId and attributes are required. roomId, type, tag and timestamp keep their
     * defaults, and a missing sessionId becomes an empty string.
     */
    public static OnUserStateChangedEvent parseUpdate(JSONObject jsonObject) {
        OnUserStateChangedEvent re = new OnUserStateChangedEvent(EventType.USER_UPDATE);
        try {
            re.clientId = jsonObject.getString("clientId");
            re.attributes = jsonObject.getJSONObject("attributes");
            re.sessionId = jsonObject.optString("sessionId", "");
        } catch (JSONException e) {
            LogUtil.error("OnUserStateChangedEvent", "recv bad onUpdateUserAttributes event", e);
            StatisticsReport.reportError(8361002,
                    ExceptionUtil.getStackTraceString(e),
                    "onUpdateUserAttributes",
                    null,
                    null, null, 0);
            return null;
        }
        return re;
    }

    /**
     * Null attributes print as empty. The timestamp prints as the raw long value.
     */
    @Override
    public String toString() {
        return "OnUserStateChangedEvent{" +
                "EventType='" + eventType + '\'' +
                "streamId='" + roomId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", type='" + type + '\'' +
                ", timestamp=" + timestamp +
                ", tag='" + tag + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", attributes=" + (attributes == null ? "" : attributes) +
                '}';
    }
}
