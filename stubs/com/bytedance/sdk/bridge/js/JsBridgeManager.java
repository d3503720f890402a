// Stand-in for the JS bridge SDK's manager (com.bytedance.sdk.bridge, not served): keeps each web
// view's bridge module and hands it the "nativeapp://" messages that the page sends.
package com.bytedance.sdk.bridge.js;

import android.webkit.WebView;

import java.util.Map;
import java.util.WeakHashMap;

public final class JsBridgeManager {
    public static final JsBridgeManager INSTANCE = new JsBridgeManager();
    private static final String SCHEME = "nativeapp://";
    private static final Map<WebView, Object> modules = new WeakHashMap<>();

    private JsBridgeManager() {
    }

    public static void delegateJavaScriptInterface(WebView webView) {
    }

    public static synchronized void registerJsBridgeWithWebView(Object module, WebView webView) {
        modules.put(webView, module);
    }

    public static synchronized void unregisterJsBridgeWithWebView(Object module, WebView webView) {
        if (modules.get(webView) == module) {
            modules.remove(webView);
        }
    }

    public static boolean canHandleUrl(String url) {
        return url != null && url.startsWith(SCHEME);
    }

    /** The module registered for the view, which the page's message is for. */
    public static synchronized Object delegateMessage(WebView webView, String url) {
        return modules.get(webView);
    }
}
