// Stand-in for the web kernel SDK (com.bytedance.lynx.webview, not served): a kernel callback interface.
package com.bytedance.lynx.webview.internal;

public interface WebViewEventListener {
    void onExceptionEvent(int status, String eventName, Object key, org.json.JSONObject exjs);

    void onImportantEvent(int status, String eventName, Object key, org.json.JSONObject exjs);
}
