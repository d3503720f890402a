/*
 * Holds the provider name, the token and the app, room and user IDs. A Provider can be built
 * directly or copied field by field from an OnUpdateProviderEvent or a GetRtcServiceResponse. Both
 * sources then end up in the same shape.
 */
package com.ss.video.rtc.oner.onerengineimpl;

import com.ss.video.rtc.oner.event.OnUpdateProviderEvent;

public class Provider {

    public String appId;
    public String name;
    public String roomId;
    public String userId;
    public String token;

    public Provider() {
    }

    /**
     * The arguments run name, then token, then the IDs, which is not the order of the fields.
     * Swapping two String arguments still compiles but stores the wrong values.
     */
    public Provider(String name, String token, String appId, String roomId, String userId) {
        this.appId = appId;
        this.name = name;
        this.roomId = roomId;
        this.userId = userId;
        this.token = token;
    }

    public static Provider from(OnUpdateProviderEvent event) {
        Provider provider = new Provider();
        provider.appId = event.appId;
        // The event's provider field becomes name here.
        provider.name = event.provider;
        provider.roomId = event.roomId;
        provider.userId = event.userId;
        provider.token = event.token;
        return provider;
    }

    public static Provider from(GetRtcServiceResponse response) {
        // Any string missing from the reply arrives here as null, since GetRtcServiceResponse
        // defaults its strings to null.
        Provider provider = new Provider();
        provider.appId = response.appID;
        provider.name = response.provider;
        provider.roomId = response.roomID;
        provider.userId = response.userID;
        provider.token = response.token;
        return provider;
    }

    @Override
    public String toString() {
        return "Provider{" +
            "appId='" + appId + '\'' +
            ", name='" + name + '\'' +
            ", roomId='" + roomId + '\'' +
            ", userId='" + userId + '\'' +
            ", token='" + token + '\'' +
            '}';
    }
}
