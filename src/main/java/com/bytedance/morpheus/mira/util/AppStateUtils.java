/*
 * Tells whether the app is debuggable by testing the FLAG_DEBUGGABLE bit of its ApplicationInfo;
 * any exception gives false.
 */
package com.bytedance.morpheus.mira.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class AppStateUtils {
    public static boolean isApkInDebug(Application context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

}
