// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): sends a content through one channel;
// true when it went out.
package com.bytedance.ug.sdk.share.impl.channel.base;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface ShareChannelHandler {
    boolean handleShare(ShareContent content);
}
