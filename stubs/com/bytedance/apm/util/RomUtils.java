// Stand-in for the APM SDK's ROM check (com.bytedance.apm.util.RomUtils): tells the phone maker's
// system from the build properties that Android reports.
package com.bytedance.apm.util;

import android.os.Build;

public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isColorOS() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "realme".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
