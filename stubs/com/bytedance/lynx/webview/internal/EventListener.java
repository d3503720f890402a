// Stand-in for the web kernel SDK (com.bytedance.lynx.webview, not served): a kernel callback interface.
package com.bytedance.lynx.webview.internal;

public interface EventListener {
    void onCommonEvent(int type, org.json.JSONObject category, org.json.JSONObject metric);
    void onCrucialEvent(int type, org.json.JSONObject category, org.json.JSONObject metric);
}
