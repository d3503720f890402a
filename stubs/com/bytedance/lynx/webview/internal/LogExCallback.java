// Stand-in for the web kernel SDK (com.bytedance.lynx.webview, not served): a kernel callback interface.
package com.bytedance.lynx.webview.internal;

public interface LogExCallback {
    void onLogExi(String tag, String msg);
    void onLogExe(String tag, String msg);
    void onLogExd(String tag, String msg);
}
