// Stand-in for the web SDK's WebView base (com.bytedance.bytewebview): the platform WebView; the
// SDK's request interception is a flag here, its monitor record a plain MonitorStatInfo.
package com.bytedance.bytewebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.bytedance.bytewebview.monitor.MonitorStatInfo;

public class InnerWebView extends WebView {
    private boolean enableIntercept;
    private final MonitorStatInfo statInfo = new MonitorStatInfo();

    public static InnerWebView newInstance(Context context) {
        return new InnerWebView(context);
    }

    public InnerWebView(Context context) {
        super(context);
    }

    public InnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableIntercept(boolean enable) {
        enableIntercept = enable;
    }

    public MonitorStatInfo getStatInfo() {
        return statInfo;
    }
}
