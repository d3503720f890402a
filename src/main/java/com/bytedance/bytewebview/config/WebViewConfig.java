package com.bytedance.bytewebview.config;

/**
 * The web view kit's settings. Nothing in the app turns its debug detail on, so it is off.
 */
public class WebViewConfig {
    private static final WebViewConfig INSTANCE = new WebViewConfig();

    public static WebViewConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return false;
    }
}
