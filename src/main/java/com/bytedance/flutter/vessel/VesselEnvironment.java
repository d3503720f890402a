/*
 * Holds process-wide static settings: engine option flags, a debug switch that also drives
 * logging, and a shared map of common app info filled by VesselManager.init. The static block runs
 * after the field initializers, so the debug flag starts false and logging off until
 * setApkDebuggable(true) is called.
 */
package com.bytedance.flutter.vessel;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.bytedance.flutter.vessel.utils.log.VesselLog;

import java.util.HashMap;
import java.util.Map;

public class VesselEnvironment {
    private static boolean isApkDebug = true;
    public static boolean IS_OVERSEA = false;

    /**
     * Engine creation options that FlutterEngineManager reads; the host may turn them on before the
     * first engine is made.
     */
    public static boolean isOneOneTwoVersion = false;
    public static boolean enableShellInitOpt = false;
    public static boolean disableAccessibility = false;
    public static boolean enableMultiChannel = false;
    public static boolean enableDelayPreCreateEngine = false;

    /**
     * getCommonAppInfo hands out this same map, so callers can change it directly.
     */
    private static Map<String, String> appInfo = new HashMap<>();

    public static void openLog(boolean enable) {
        VesselLog.openLog(enable);
    }

    /**
     * 设置是否是debug包，同时据此开关日志
     *
     * @param isApkDebug 是否是debug包
     */
    public static void setApkDebuggable(boolean isApkDebug) {
        VesselEnvironment.isApkDebug = isApkDebug;
        openLog(isApkDebug);
    }

    /**
     * 获取是否是debug包
     *
     * @return 是否是debug包
     */
    public static boolean isApkDebuggable() {
        // Returns false until VesselManager.init has stored a context.
        Context context = VesselManager.getInstance().getContext();
        if (context == null) {
            return false;
        }
        if (!isApkDebug) {
            return false;
        }
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // After setApkDebuggable(true), the manifest flag decides and the result is cached: a
            // non-debuggable build stores false, and later calls then stop at the check above.
            isApkDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            return isApkDebug;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when reading the application info throws; it then reports a debug build.
        return true;
    }

    public static Map<String, String> getCommonAppInfo() {
        return appInfo;
    }

    public static String getCommonAppValue(String key) {
        return appInfo.get(key);
    }

    public static void addCommonAppInfo(Map<String, String> extraArgs) {
        if (extraArgs == null) {
            return;
        }
        // putAll overwrites keys already present, so for a repeated key the later call wins.
        appInfo.putAll(extraArgs);
    }

    static {
        setApkDebuggable(false);
    }

    /**
     * A build for a test channel (its "channel" app info names one) shows the debug switches.
     */
    public static boolean isTestChannel() {
        String channel = getCommonAppValue("channel");
        // Matches on a substring, so "local_test_2" counts and a missing channel does not.
        return channel != null && channel.contains("test");
    }

    public static String getSdkVersion() {
        return BuildConfig.VERSION_NAME;
    }
}
