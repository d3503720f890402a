// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the callback that hears the result of the share under way (a channel app's answer comes later).
package com.bytedance.ug.sdk.share.impl.manager;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;

public final class ShareEventManager {
    private static final ShareEventManager INSTANCE = new ShareEventManager();
    private volatile ShareEventCallback callback;

    public static ShareEventManager getInstance() {
        return INSTANCE;
    }

    public ShareEventCallback getShareEventCallback() {
        return callback;
    }

    public void setShareEventCallback(ShareEventCallback callback) {
        this.callback = callback;
    }

    public void resetShareEventCallback() {
        callback = null;
    }
}
