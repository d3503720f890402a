// Stand-in for the RTC SDK's base configuration (com.ss.video.rtc.base, the maker's RTC SDK, not served).
package com.ss.video.rtc.base.b;

public class SdkConfig {
    /** Whether the configuration is the one for video calls. */
    public final boolean video;

    public SdkConfig(boolean video) {
        this.video = video;
    }
}
