// Stand-in for the RTC SDK's device info (com.ss.video.rtc.engine, the maker's RTC engine, not
// served): the CPU type of this device and the device id that the statistics header was given.
package com.ss.video.rtc.engine.utils;

import android.os.Build;

import com.ss.video.rtc.engine.statistics.StatisticsReport;

public class DeviceInfo {
    public static String getCpuType() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : System.getProperty("os.arch");
    }

    public static String getDeviceId() {
        return StatisticsReport.deviceId == null ? "" : StatisticsReport.deviceId;
    }
}
