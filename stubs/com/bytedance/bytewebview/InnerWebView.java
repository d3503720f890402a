// Stand-in for the web SDK's WebView base (com.bytedance.bytewebview): the platform WebView; the
// SDK's request interception is a flag here.
package com.bytedance.bytewebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class InnerWebView extends WebView {
    private boolean enableIntercept;

    public InnerWebView(Context context) {
        super(context);
    }

    public InnerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableIntercept(boolean enable) {
        enableIntercept = enable;
    }
}
