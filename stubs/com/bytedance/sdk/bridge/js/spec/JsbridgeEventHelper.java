// Stand-in for the JS bridge SDK's event sender (com.bytedance.sdk.bridge, not served): sends an
// event to a page as a DOM event with the data as its detail (see JsBridgeManager).
package com.bytedance.sdk.bridge.js.spec;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.JsBridgeManager;

import org.json.JSONObject;

public final class JsbridgeEventHelper {
    private JsbridgeEventHelper() {
    }

    public static void sendEvent(String event, JSONObject data, WebView webView) {
        JsBridgeManager.dispatchEvent(event, data, webView);
    }
}
