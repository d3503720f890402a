// Stand-in for the RTC SDK's context holder (com.ss.video.rtc.engine, the maker's RTC SDK, not served).
package com.ss.video.rtc.engine.utils;

import android.content.Context;

public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();
    private volatile Context context;

    public static SdkContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
