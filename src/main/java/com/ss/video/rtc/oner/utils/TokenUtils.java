package com.ss.video.rtc.oner.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The token that the RTC service request carries: the app's token with the app, room and user
 * that it is for.
 */
public class TokenUtils {

    public static String buildToken(String token, String appId, String roomId, String userId) throws JSONException {
        return new JSONObject()
                .put("token", token)
                .put("appID", appId)
                .put("roomID", roomId)
                .put("userID", userId)
                .toString();
    }
}
