// Stand-in for TTNet's server-given config (com.bytedance.ttnet.config.AppConfig): no config server
// here, and the Chromium (Cronet) engine is not used.
package com.bytedance.ttnet.config;

import android.content.Context;

public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isChromiumOpen() {
        return false;
    }
}
