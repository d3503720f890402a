package com.bytedance.ug.sdk.pedometer.impl.callback;

public interface TimeSyncCallback {
    void onSuccess();
}
