// Stand-in for the RTC SDK's device info (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.utils;

public class DeviceUtils {
    private static volatile String deviceId;

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    /** Whether texture frames can be encoded: 0 yes (no GL check here: the encoder takes them). */
    public static int getTextureSupportState() {
        return 0;
    }

    /** No device is known to break OpenSL ES here. */
    public static boolean isInOpenSlesBlacklist() {
        return false;
    }
}
