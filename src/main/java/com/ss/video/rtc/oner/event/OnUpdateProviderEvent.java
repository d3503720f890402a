/*
 * Parses a signaling JSON payload into a plain holder for a provider name, a token and the app,
 * room and user IDs. Provider.from copies these fields into a Provider.
 */
package com.ss.video.rtc.oner.event;

import org.json.JSONException;
import org.json.JSONObject;

public class OnUpdateProviderEvent {

    public String provider;
    public String token;
    public String appId;
    public String roomId;
    public String userId;

    public static OnUpdateProviderEvent fromSignaling(JSONObject data) throws JSONException {

        OnUpdateProviderEvent event = new OnUpdateProviderEvent();

        // getString throws JSONException when a key is missing, so one absent key fails the whole
        // parse. The JSON keys use a capital ID where the fields do not.
        event.provider = data.getString("provider");
        event.token = data.getString("token");
        event.appId = data.getString("appID");
        event.roomId = data.getString("roomID");
        event.userId = data.getString("userID");

        return event;
    }

    @Override
    public String toString() {
        return "OnUpdateProviderEvent{" +
            "provider='" + provider + '\'' +
            ", token='" + token + '\'' +
            ", appId='" + appId + '\'' +
            ", roomId='" + roomId + '\'' +
            ", userId='" + userId + '\'' +
            '}';
    }
}
