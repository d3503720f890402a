// Stand-in for the web kernel SDK (com.bytedance.lynx.webview, not served): the kernel's data: no kernel runs, so there are no events, crash info or use status.
package com.bytedance.lynx.webview;

import android.content.Context;

import com.bytedance.lynx.webview.internal.DataReportListener;
import com.bytedance.lynx.webview.internal.DebugInfoListener;
import com.bytedance.lynx.webview.internal.EventListener;
import com.bytedance.lynx.webview.internal.ExceptionLogger;
import com.bytedance.lynx.webview.internal.LogExCallback;
import com.bytedance.lynx.webview.internal.WebViewEventListener;

import java.util.Collections;
import java.util.Map;

public final class TTWebDataCenter {
    private TTWebDataCenter() {
    }

    public static void registerLogexCallback(Context context, LogExCallback callback) {
    }

    public static void registerEventListener(Context context, EventListener listener) {
    }

    public static void registerEventListener(Context context, WebViewEventListener listener) {
    }

    public static void registerExceptionLogger(Context context, ExceptionLogger logger) {
    }

    public static void registerDebugInfoListener(Context context, DebugInfoListener listener) {
    }

    public static void registerDataReportListener(Context context, DataReportListener listener) {
    }

    public static Map<String, String> getCrashInfo() {
        return Collections.emptyMap();
    }

    public static int getUseStatus() {
        return 0;
    }

    public static void notifyCrash() {
    }
}
