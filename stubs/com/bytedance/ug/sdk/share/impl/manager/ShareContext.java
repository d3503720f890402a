// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the SDK's context (given at init)
// and the channel of the share under way.
package com.bytedance.ug.sdk.share.impl.manager;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

public final class ShareContext {
    private static final ShareContext INSTANCE = new ShareContext();
    private volatile Context context;
    private volatile ShareChannelType channelType;

    public static ShareContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setChannelType(ShareChannelType type) {
        channelType = type;
    }
}
