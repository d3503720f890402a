package com.bytedance.ug.sdk.pedometer.impl.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The pedometer's stored day: its date, start step, fake step and walk step.
 */
public class PedometerPrefs {
    private static volatile PedometerPrefs sInstance;
    private final SharedPreferences prefs;

    private PedometerPrefs(Context context) {
        prefs = context.getSharedPreferences("luckycat_pedometer", Context.MODE_PRIVATE);
    }

    public static PedometerPrefs getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PedometerPrefs.class) {
                if (sInstance == null) {
                    sInstance = new PedometerPrefs(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }
}
