package com.bytedance.bytewebview.config;

/**
 * Options for the web views that a manager creates: whether they intercept requests.
 */
public class WebViewOptions {
    private final boolean enableIntercept;

    public WebViewOptions(boolean enableIntercept) {
        this.enableIntercept = enableIntercept;
    }
}
