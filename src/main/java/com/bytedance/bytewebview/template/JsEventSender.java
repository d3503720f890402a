package com.bytedance.bytewebview.template;

import android.webkit.WebView;

import com.bytedance.bytewebview.log.Logger2;
import com.bytedance.sdk.bridge.js.JsBridgeManager;

import org.json.JSONObject;

/**
 * Sends the template's events to its page through the JS bridge, and logs its problems.
 */
class JsEventSender {
    static void sendEvent(String event, JSONObject data, WebView webView) {
        JsBridgeManager.INSTANCE.sendJsEvent(event, data, webView);
    }

    static void logWarning(String tag, String msg) {
        Logger2.warn(tag, msg);
    }

    static void logError(String tag, String msg) {
        Logger2.error(tag, msg, null);
    }
}
