// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the share server's info for one
// channel. There is no share server here, so none is ever received.
package com.bytedance.ug.sdk.share.impl.network.model;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public class ShareInfo {
    private String channel;

    public String getChannel() {
        return channel;
    }

    public static ShareContent applyToShareModel(ShareInfo info, ShareContent content) {
        return content;
    }

    public static ShareContent applyTokenToShareModel(ShareInfo info, ShareContent content) {
        return content;
    }
}
