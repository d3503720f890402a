// Stand-in for the AppLog SDK's event verification (com.ss.android.common.applog): no verification
// server here, so it keeps the verify address and switch that the app sets and logs them.
package com.ss.android.common.applog;

import android.util.Log;

public final class EventVerify {
    private static final EventVerify INSTANCE = new EventVerify();

    private volatile String url = "";
    private volatile boolean enable;

    private EventVerify() {
    }

    public static EventVerify inst() {
        return INSTANCE;
    }

    public void setEventVerifyUrl(String url) {
        this.url = url == null ? "" : url;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        Log.i("EventVerify", "event verify " + (enable ? "on at " + url : "off"));
    }
}
