/*
 * Reads the manifest meta-data once per process and answers string lookups from it. The first
 * context given to of() decides what is read, and later calls get the same instance.
 */
package com.welsato.common.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The application's manifest meta-data (channel, build info), read once per process. */
public final class AppMetaData {
    private static volatile AppMetaData instance;

    private final Bundle values;

    private AppMetaData(Bundle values) {
        // A missing meta-data block becomes an empty bundle, so every lookup simply falls back to
        // its default.
        this.values = values == null ? new Bundle() : values;
    }

    public static AppMetaData of(Context context) {
        if (instance == null) {
            synchronized (AppMetaData.class) {
                // Checked again under the lock so that threads racing past the first check build
                // only one instance.
                if (instance == null) {
                    Bundle meta = null;
                    try {
                        ApplicationInfo info = context.getPackageManager()
                                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                        meta = info.metaData;
                    } catch (PackageManager.NameNotFoundException ignored) {
                        // no meta-data
                    }
                    instance = new AppMetaData(meta);
                }
            }
        }
        return instance;
    }

    public String get(String key) {
        return get(key, null);
    }

    public String get(String key, String defaultValue) {
        Object value = values.get(key);
        // Values that are not strings, such as numbers or booleans, come back as their
        // String.valueOf text.
        return value == null ? defaultValue : String.valueOf(value);
    }
}
