/*
 * Wraps one private preferences file, whose debug-upgrade flag reads false until it has been set.
 */
package com.tt.miniapp.manager.basebundle;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The base bundle's (the JS SDK's) preferences: whether a debug build may upgrade it.
 */
public class BaseBundleSp {
    private static final String NAME = "bdp_base_bundle";
    private static final String KEY_DEBUG_UPGRADE = "debug_upgrade_enabled";

    /**
     * Other base-bundle steps read keys such as latest_sdk_url and sdk_version from this same
     * file.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isDebugUpgradeEnabled(Context context) {
        return getPrefs(context).getBoolean(KEY_DEBUG_UPGRADE, false);
    }

    public static void setDebugUpgradeEnabled(Context context, boolean enabled) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        getPrefs(context).edit().putBoolean(KEY_DEBUG_UPGRADE, enabled).apply();
    }
}
