package com.bytedance.bdp.bdpbase.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The host package's own facts.
 */
public class PackageUtil {
    /** The host application's label. */
    public static String getApplicationName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }
}
