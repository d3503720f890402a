// Stand-in for the web kernel SDK (com.bytedance.lynx.webview, not served): a kernel callback interface.
package com.bytedance.lynx.webview.internal;

public interface DataReportListener {
    void onDataReport(String event, java.util.Map<String, Object> category, java.util.Map<String, Object> metric);
}
