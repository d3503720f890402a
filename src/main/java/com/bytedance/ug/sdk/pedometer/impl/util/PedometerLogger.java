package com.bytedance.ug.sdk.pedometer.impl.util;

import android.util.Log;

public class PedometerLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
