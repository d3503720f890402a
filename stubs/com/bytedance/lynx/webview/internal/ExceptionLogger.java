// Stand-in for the web kernel SDK (com.bytedance.lynx.webview, not served): a kernel callback interface.
package com.bytedance.lynx.webview.internal;

public interface ExceptionLogger {
    void logUncaught(String msg);
}
