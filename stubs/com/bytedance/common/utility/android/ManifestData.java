// Stand-in for the utility library's manifest reader (com.bytedance.common.utility.android): the
// <meta-data> values of the application's manifest entry.
package com.bytedance.common.utility.android;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ManifestData {
    private ManifestData() {
    }

    public static Object get(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getString(Context context, String key) {
        Object o = get(context, key);
        return o == null ? null : String.valueOf(o);
    }

    public static int getInt(Context context, String key) {
        Object o = get(context, key);
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }
}
