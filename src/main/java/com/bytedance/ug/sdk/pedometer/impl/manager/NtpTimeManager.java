package com.bytedance.ug.sdk.pedometer.impl.manager;

import com.bytedance.ug.sdk.pedometer.impl.callback.TimeSyncCallback;

/**
 * The pedometer's clock. No time server is asked here: the device clock is the time, so a sync
 * succeeds at once.
 */
public class NtpTimeManager {
    private static final NtpTimeManager INSTANCE = new NtpTimeManager();

    public static NtpTimeManager getInstance() {
        return INSTANCE;
    }

    public void updateTime(TimeSyncCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
