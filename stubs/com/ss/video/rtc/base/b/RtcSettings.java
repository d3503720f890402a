// Stand-in for the RTC SDK's settings (com.ss.video.rtc.base, the maker's RTC SDK, not served): the engine's ids and the configuration that it starts with.
package com.ss.video.rtc.base.b;

import android.content.Context;

public class RtcSettings {
    private static final RtcSettings INSTANCE = new RtcSettings();

    public volatile String appId;
    public volatile String deviceId;
    public volatile String userId;
    public volatile String channelName;
    public volatile String sdkName;
    public volatile String sdkVersion;
    public volatile boolean videoEnabled;
    public volatile SdkConfig videoConfig;
    public volatile SdkConfig defaultConfig;
    public volatile boolean started;

    public static RtcSettings getInstance() {
        return INSTANCE;
    }

    /** Keeps the configuration under its kind (video or not). */
    public void init(Context context, SdkConfig config) {
        if (config.video) {
            videoConfig = config;
        } else {
            defaultConfig = config;
        }
    }

    /** The engine started for the app: its configuration is made now if none was given. */
    public void start(Context context, String appId) {
        this.appId = appId;
        if (videoEnabled ? videoConfig == null : defaultConfig == null) {
            init(context, new SdkConfigFactory().create(context, videoEnabled));
        }
        started = true;
    }
}
