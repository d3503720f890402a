package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

/**
 * What the mini-app base asks of the device.
 */
public class DevicesUtil {
    /** The host app's version name, or "" when the package manager doesn't know it. */
    public static String getVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the screen is on (the device is interactive). */
    public static boolean isScreenOn(Context context) {
        android.os.PowerManager powerManager = (android.os.PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The system's status bar height in pixels, or 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static boolean isMiui() {
        return TextUtils.equals(getBrand().toLowerCase(java.util.Locale.ROOT), "xiaomi");
    }

    /** The battery level in percent, or -1 when it is unknown. */
    public static int getCurrentBattery(Context context) {
        android.content.Intent battery = context.registerReceiver(null,
                new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(android.os.BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(android.os.BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /** Pixels per dp. */
    public static float getPixelRadio(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** The user's font size setting in dp: 16 at the system's normal scale. */
    public static float getFontSize(Context context) {
        return 16f * context.getResources().getConfiguration().fontScale;
    }
}
