/*
 * Reads an RTC service reply into public fields through the opt accessors, so a missing key does
 * not throw. A missing code becomes 0 and each missing string becomes null.
 * Provider.from(GetRtcServiceResponse) then copies the provider, token and IDs out of it.
 */
package com.ss.video.rtc.oner.onerengineimpl;

import org.json.JSONObject;

public class GetRtcServiceResponse {

    public int code;
    public String provider;
    public String token;
    public String appID;
    public String roomID;
    public String userID;
    public String message;

    public static GetRtcServiceResponse fromSignaling(JSONObject data) {

        GetRtcServiceResponse response = new GetRtcServiceResponse();

        // A reply with code 0 reads the same as a reply with no code at all.
        response.code = data.optInt("code", 0);
        response.provider = data.optString("provider", null);
        response.token = data.optString("token", null);
        response.appID = data.optString("appID", null);
        response.roomID = data.optString("roomID", null);
        response.userID = data.optString("userID", null);
        // message is kept on the response but is not copied by Provider.from.
        response.message = data.optString("message", null);

        return response;
    }

    @Override
    public String toString() {
        return "GetRtcServiceResponse{" +
            "code=" + code +
            ", provider='" + provider + '\'' +
            ", token='" + token + '\'' +
            ", appID='" + appID + '\'' +
            ", roomID='" + roomID + '\'' +
            ", userID='" + userID + '\'' +
            ", message='" + message + '\'' +
            '}';
    }
}
