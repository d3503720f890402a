// Stand-in for the media library's configuration message (com.bytedance.webrtc, the maker's WebRTC build, not served).
package com.bytedance.webrtc;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigMessage {
    /** The method, its configuration (JSON text) and the session that sent it, as one JSON message. */
    public static String createJsonMessage(String method, String config, String session) {
        try {
            return new JSONObject().put("method", method).put("config", new JSONObject(config)).put("session", session).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
