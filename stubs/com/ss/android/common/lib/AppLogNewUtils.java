// Stand-in for the analytics SDK's event API (AppLog is not rebuilt): events go to the Android log.
package com.ss.android.common.lib;

import android.util.Log;

import android.os.Bundle;

import org.json.JSONObject;

public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        Log.i("AppLog", event + " " + params);
    }

    public static void onEventV3Bundle(String event, Bundle params) {
        Log.i("AppLog", event + " " + params);
    }
}
