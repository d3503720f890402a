/*
 * Turns the server's join-room reply JSON into a JOIN_SUCCESS event listing the room's streams,
 * clients, ICE servers, bandwidth limits and session. parse reads the top level and passes each
 * element of the streams array to Stream.parse, which also converts any videoDescriptions
 * attribute into VideoStreamDescription entries. Missing required keys make parse throw
 * JSONException, while optional keys fall back to defaults. parse never sets elapse or timestamp,
 * so they stay 0 unless the caller fills them in.
 */
package com.ss.video.rtc.engine.event.signaling;

import android.util.Pair;

import com.ss.video.rtc.engine.VideoStreamDescription;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnRoomStateChangedEvent {

    public enum EventType {
        JOIN_SUCCESS,
        LEAVE_SUCCESS
    }

    public EventType eventType;
    public int code;
    public List<Stream> streams;
    public List<String> clients;
    public String roomId;
    public String clientId;
    public boolean p2p;
    public int defaultVideoBW;
    public int maxVideoBW;
    public List<String> iceServers;
    public String sessionId;
    public long timestamp;
    public JSONObject config;

    public long elapse;
    public boolean isReconnect;

    /**
     * Leaves every other field at its Java default. parse is what fills in a JOIN_SUCCESS event.
     */
    public OnRoomStateChangedEvent(EventType eventType) {
        this.eventType = eventType;
    }

    /**
     * Throws JSONException, returning no event, if code, roomId, clientId or sessionId is missing,
     * or if a streams entry lacks clientId or streamId. isReconnect is copied from the caller, not
     * read from the JSON.
     */
    public static OnRoomStateChangedEvent parse(boolean isReconnect, JSONObject jsonObject) throws JSONException {
        OnRoomStateChangedEvent re = new OnRoomStateChangedEvent(EventType.JOIN_SUCCESS);
        re.isReconnect = isReconnect;
        re.code = jsonObject.getInt("code");
        // streams, clients and iceServers are always non-null lists. Each is empty when its key is
        // absent.
        re.streams = new ArrayList<>();
        if(jsonObject.has("streams")) {
            JSONArray streams = jsonObject.getJSONArray("streams");
            for (int i = 0; i < streams.length(); ++i) {
                Stream stream = Stream.parse(streams.getJSONObject(i));
                if (stream != null) {
                    re.streams.add(stream);
                }
            }
        }

        re.clients = new ArrayList<>();
        // clients is optional: optJSONArray gives null when the key is absent, and the loop is
        // skipped. Each element present is read with getString.
        JSONArray array = jsonObject.optJSONArray("clients");
        if(array != null) {
            for (int i = 0; i < array.length(); ++i) {
                re.clients.add(array.getString(i));
            }
        }

        re.roomId = jsonObject.getString("roomId");

        re.clientId = jsonObject.getString("clientId");

        re.p2p = jsonObject.optBoolean("p2p", false);

        // Defaults apply when the key is absent or not an int. For example, a reply with neither
        // key gives 1024 and 2048 for the two limits.
        re.defaultVideoBW = jsonObject.optInt("defaultVideoBW", 1024);

        re.maxVideoBW = jsonObject.optInt("maxVideoBW", 2048);

        re.iceServers = new ArrayList<>();
        array = jsonObject.optJSONArray("iceServers");
        if(array != null) {
            for (int i = 0; i < array.length(); ++i) {
                re.iceServers.add(array.getString(i));
            }
        }

        re.sessionId = jsonObject.getString("sessionId");

        // Null when the reply has no config object.
        re.config = jsonObject.optJSONObject("config");

        return re;
    }

    @Override
    public String toString() {
        return "OnRoomStateChangedEvent{" +
                "eventType=" + eventType +
                "code=" + code +
                ", streams=" + streams +
                ", clients=" + clients +
                ", roomId='" + roomId + '\'' +
                ", clientId='" + clientId + '\'' +
                ", p2p=" + p2p +
                ", defaultVideoBW=" + defaultVideoBW +
                ", maxVideoBW=" + maxVideoBW +
                ", iceServers=" + iceServers +
                ", sessionId='" + sessionId + '\'' +
                ", config=" + config +
				", elapse=" + elapse +
                ", isReconnect=" + isReconnect +
                '}';
    }

    /**
     * One published stream from the join reply: which client owns it, which media it carries, and
     * its optional custom data and attributes.
     */
    public static class Stream {
        public String clientId;
        public String streamId;
        public boolean audio;
        public boolean video;
        public boolean screen;
        public boolean data;
        public boolean isReady;
        /** Whether the engine subscribes to it by itself on joining. */
        public boolean autoSubscribed = true;
        public JSONObject customData;
        public JSONObject attributes;

        /**
         * Null unless attributes contains a videoDescriptions array.
         */
        public List<VideoStreamDescription> videoDescriptions;


        /**
         * Throws JSONException when clientId or streamId is missing, or when a videoDescriptions
         * element is not an object. autoSubscribed is not read from the JSON and stays true.
         */
        public static Stream parse(JSONObject jsonObject) throws JSONException {
            Stream re = new Stream();

            re.clientId = jsonObject.getString("clientId");

            re.streamId = jsonObject.getString("streamId");

            re.audio = jsonObject.optBoolean("audio");

            re.video = jsonObject.optBoolean("video");

            re.data = jsonObject.optBoolean("data");

            re.screen = jsonObject.optBoolean("screen");

            // isReady defaults to true when absent. The audio, video, data and screen flags above
            // default to false instead.
            re.isReady = jsonObject.optBoolean("isReady", true);

            re.customData = jsonObject.optJSONObject("customData");

            re.attributes = jsonObject.optJSONObject("attributes");

            if (re.attributes != null) {
                JSONArray jsonArray = re.attributes.optJSONArray("videoDescriptions");
                if (jsonArray != null) {
                    re.videoDescriptions = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each description reads maxkbps, framerate, width and height, using 0 for
                        // any key that is absent. For example, {"width":640,"height":360} gives
                        // videoSize (640, 360) with maxKbps and frameRate both 0.
                        VideoStreamDescription vsd = new VideoStreamDescription();
                        JSONObject vObj = jsonArray.getJSONObject(i);
                        vsd.maxKbps = vObj.optInt("maxkbps");
                        vsd.frameRate = vObj.optInt("framerate");
                        int width = vObj.optInt("width");
                        int height = vObj.optInt("height");
                        vsd.videoSize = new Pair<>(width, height);
                        re.videoDescriptions.add(vsd);
                    }
                }
            }

            return re;
        }

        /**
         * Leaves out isReady, autoSubscribed, customData, attributes and videoDescriptions.
         */
        @Override
        public String toString() {
            return "Stream{" +
                    "clientId='" + clientId + '\'' +
                    ", streamId='" + streamId + '\'' +
                    ", audio=" + audio +
                    ", data=" + data +
                    ", video=" + video +
					", screen=" + screen +
                    '}';
        }
    }
}
