// Stand-in for the web kernel SDK's logger (com.bytedance.lynx.webview, not served): Android's log.
package com.bytedance.lynx.webview.util;

public class Log {
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
