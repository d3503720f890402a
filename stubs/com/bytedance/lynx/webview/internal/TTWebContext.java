// Stand-in for the web kernel SDK's context (com.bytedance.lynx.webview.internal, not served): the
// kernel is never loaded, so no host quick-app handler is registered with it; its UI thread is the
// main looper.
package com.bytedance.lynx.webview.internal;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.lynx.webview.TTWebSdk;

public final class TTWebContext {
    private TTWebContext() {
    }

    public static TTWebSdk.QuickAppHandler getQuickAppHandler() {
        return null;
    }

    public static Handler getUIHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
