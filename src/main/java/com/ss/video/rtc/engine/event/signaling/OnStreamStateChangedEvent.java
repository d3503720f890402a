/*
 * Converts four kinds of stream signaling messages into events: a stream added, a stream removed,
 * a stream's attributes updated, or a stream failure. Each parse method reads only the keys its
 * message needs into a new event, and the other fields keep the constructor defaults. On a
 * JSONException, a parse method logs the error and reports it with its stack trace through
 * StatisticsReport.reportError under the message's name. It then returns null, so callers must
 * check for null instead of catching an exception.
 */
package com.ss.video.rtc.engine.event.signaling;

import android.util.Pair;

import com.ss.video.rtc.base.utils.ExceptionUtil;
import com.ss.video.rtc.base.utils.LogUtil;
import com.ss.video.rtc.engine.VideoStreamDescription;
import com.ss.video.rtc.engine.statistics.StatisticsReport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnStreamStateChangedEvent {

    public enum EventType {
        STREAM_ADD,
        STREAM_REMOVE,
        STREAM_UPDATE,
        STREAM_FAILED
    }

    public EventType eventType;
    public String streamId;
    public String clientId;
    public String sessionId;
    public boolean audio;
    public boolean video;
    public boolean screen;
    public boolean data;
    public String eventSessionId;
    public JSONObject customData;
    public JSONObject attributes;

    /**
     * Set only by parseStreamFailed, from the message's type key. It is empty otherwise.
     */
    public String type;

    /** False for a stream that the engine announces itself (its own, subscribed locally). */
    public boolean fromServer = true;

    public List<VideoStreamDescription> videoDescriptions;

    /**
     * Defaults describe an audio-and-video stream that is not screen or data, with empty ids. For
     * example, a remove event keeps audio and video true, because parseRemoveStream never reads
     * them.
     */
    public OnStreamStateChangedEvent(EventType eventType) {
        this.streamId = "";
        this.clientId = "";
        this.sessionId = "";
        this.audio = true;
        this.video = true;
        this.screen = false;
        this.data = false;

        this.eventSessionId = "";
        this.type = "";
        this.eventType = eventType;
    }

    /**
     * streamId, clientId and sessionId are required. The media flags use optBoolean, so a missing
     * flag becomes false, replacing the constructor's true for audio and video.
     */
    public static OnStreamStateChangedEvent parseAddStream(JSONObject json) {
        OnStreamStateChangedEvent res = new OnStreamStateChangedEvent(EventType.STREAM_ADD);
        try {
            res.streamId = json.getString("streamId");
            res.clientId = json.getString("clientId");
            res.sessionId = json.getString("sessionId");
            res.audio = json.optBoolean("audio");
            res.video = json.optBoolean("video");
            res.screen = json.optBoolean("screen");
            res.data = json.optBoolean("data");
            res.customData = json.optJSONObject("customData");
            res.attributes = json.optJSONObject("attributes");
            // Builds videoDescriptions the same way as the room-join Stream parser. The list stays
            // null when attributes or its videoDescriptions array is absent.
            if (res.attributes != null) {
                JSONArray jsonArray = res.attributes.optJSONArray("videoDescriptions");
                if (jsonArray != null) {
                    res.videoDescriptions = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        VideoStreamDescription vsd = new VideoStreamDescription();
                        JSONObject vObj = jsonArray.getJSONObject(i);
                        vsd.maxKbps = vObj.optInt("maxkbps");
                        vsd.frameRate = vObj.optInt("framerate");
                        int width = vObj.optInt("width");
                        int height = vObj.optInt("height");
                        vsd.videoSize = new Pair<>(width, height);
                        res.videoDescriptions.add(vsd);
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.error("OnStreamStateChangedEvent", "recv bad onAddStream event", e);
            StatisticsReport.reportError(8361002,
                    ExceptionUtil.getStackTraceString(e),
                    "onAddStream",
                    null,
                    null, null, 0);
            // Any fields already set before the failure are discarded along with the event.
            return null;
        }
        return res;
    }

    /**
     * Requires streamId, clientId and sessionId. Every other field keeps the constructor defaults.
     */
    public static OnStreamStateChangedEvent parseRemoveStream(JSONObject jsonObject) {
        OnStreamStateChangedEvent re = new OnStreamStateChangedEvent(EventType.STREAM_REMOVE);
        try {
            re.streamId = jsonObject.getString("streamId");
            re.clientId = jsonObject.getString("clientId");
            re.sessionId = jsonObject.getString("sessionId");
        }
        catch (JSONException e) {
            LogUtil.error("OnStreamStateChangedEvent", "recv bad onRemoveStream event", e);
            StatisticsReport.reportError(8361002,
                    ExceptionUtil.getStackTraceString(e),
                    "onRemoveStream",
                    null,
                    null, null, 0);
            return null;
        }
        return re;
    }

    /**
     * Requires streamId and an attributes object. attributes is not expanded into
     * videoDescriptions here, so that list stays null, and clientId and sessionId stay empty.
     */
    public static OnStreamStateChangedEvent parseUpdateStream(JSONObject jsonObject) {
        OnStreamStateChangedEvent re = new OnStreamStateChangedEvent(EventType.STREAM_UPDATE);
        try {
            re.streamId = jsonObject.getString("streamId");
            re.attributes = jsonObject.getJSONObject("attributes");
        }
        catch (JSONException e) {
            LogUtil.error("OnStreamStateChangedEvent", "recv bad onUpdateStreamAttributes event", e);
            StatisticsReport.reportError(8361002,
                    ExceptionUtil.getStackTraceString(e),
                    "onUpdateStreamAttributes",
                    null,
                    null, null, 0);
            return null;
        }
        return re;
    }

    /**
     * type, streamId and sessionId are required. eventSessionId is optional.
     */
    public static OnStreamStateChangedEvent parseStreamFailed(JSONObject jsonObject) {
        OnStreamStateChangedEvent re = new OnStreamStateChangedEvent(EventType.STREAM_FAILED);
        try {
            re.type = jsonObject.getString("type");
            re.streamId = jsonObject.getString("streamId");
            re.sessionId = jsonObject.getString("sessionId");
            // The null fallback means a missing eventSessionId leaves the field null rather than
            // the constructor's empty string.
            re.eventSessionId = jsonObject.optString("eventSessionId", null);
        } catch (JSONException e) {
            LogUtil.error("OnStreamStateChangedEvent", "recv bad streamFailed event", e);
            StatisticsReport.reportError(8361002,
                    ExceptionUtil.getStackTraceString(e),
                    "streamFailed",
                    null,
                    null, null, 0);
            return null;
        }
        return re;
    }

    /**
     * Omits type, eventSessionId, fromServer and videoDescriptions. Null customData or attributes
     * print as empty.
     */
    @Override
    public String toString() {
        return "OnStreamStateChangedEvent{" +
                "eventType='" + eventType + '\'' +
                "streamId='" + streamId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", audio=" + audio +
                ", video=" + video +
                ", screen=" + screen +
                ", data=" + data +
                ", customData=" + (customData == null ? "" : customData) +
                ", attributes=" + (attributes == null ? "" : attributes) +
                '}';
    }
}
