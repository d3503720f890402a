/*
 * String keys shared by the monitoring code: the app id and service name used when reporting, name
 * prefixes for first-frame and interactive timings, and page-enter, stay-time and error-count
 * metric names.
 */
package com.bytedance.flutter.vessel.monitor;

public class MonitorConstants {
    public final static String APPID_RANGERSGP = "<MONITOR_APP_ID>";
    public final static String MONITOR_SERVICE_NAME = "flutter_vessel_analysis";

    public final static String METRIC_PREFIX_FP = "pref_fp_"; // 首帧时间
    public final static String METRIC_PREFIX_FMP = "pref_fmp_";  // 可交互时间

    public final static String METRIC_PAGE_ENTER_COUNT = "user_page_enter";
    public final static String METRIC_PAGE_STAY_TIME= "user_page_stay_time";

    public final static String METRIC_ERROR_COUNT = "error_count";

}
