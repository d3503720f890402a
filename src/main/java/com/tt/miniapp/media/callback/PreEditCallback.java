package com.tt.miniapp.media.callback;

/**
 * Hears how a recorded video's pre-edit goes.
 */
public interface PreEditCallback {
    void onFail(int failCode, String failMsg);

    void onProgress(float progress);

    void onSuccess(String outPath, long currentVideoDuration);
}
