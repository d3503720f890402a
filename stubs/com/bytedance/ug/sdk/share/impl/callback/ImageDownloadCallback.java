// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): where a downloaded image went.
package com.bytedance.ug.sdk.share.impl.callback;

public interface ImageDownloadCallback {
    void onSuccess(String localImage);

    void onFailed();
}
