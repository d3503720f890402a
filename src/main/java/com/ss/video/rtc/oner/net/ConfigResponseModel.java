package com.ss.video.rtc.oner.net;

/**
 * The decision server's answer: the provider to use and the ids and token for it.
 */
public class ConfigResponseModel {
    public String provider;
    public String appID;
    public String roomID;
    public String userID;
    public String token;
}
