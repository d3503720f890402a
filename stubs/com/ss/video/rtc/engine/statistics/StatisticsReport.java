// Stand-in for the RTC SDK's statistics reporter (com.ss.video.rtc.engine, the maker's RTC engine,
// not served): no statistics service is reached here. It keeps what it is told, so a run can show
// it.
package com.ss.video.rtc.engine.statistics;

import java.util.ArrayList;
import java.util.List;

public class StatisticsReport {
    public static final List<String> errors = new ArrayList<>();
    public static String deviceId;
    public static String appId;
    public static String appVersion;

    /** The header of every report: the device, app and app version. */
    public static void a(String deviceId, String appId, String appVersion) {
        StatisticsReport.deviceId = deviceId;
        StatisticsReport.appId = appId;
        StatisticsReport.appVersion = appVersion;
    }

    /** An error: its code, message and event; the other fields as the callers give them. */
    public static synchronized void reportError(int code, String message, String event, String extra1,
                                                String extra2, String extra3, int flag) {
        errors.add(code + " " + event + ": " + message);
    }
}
