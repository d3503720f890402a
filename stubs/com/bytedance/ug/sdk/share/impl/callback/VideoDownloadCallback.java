// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): where a downloaded video went.
package com.bytedance.ug.sdk.share.impl.callback;

public interface VideoDownloadCallback {
    void onSuccess(String localVideo);

    void onFailed();
}
