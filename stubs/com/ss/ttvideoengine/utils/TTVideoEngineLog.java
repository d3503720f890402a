// Stand-in for the video engine SDK's logger (com.ss.ttvideoengine, not served): Android's log.
package com.ss.ttvideoengine.utils;

import android.util.Log;

public class TTVideoEngineLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
