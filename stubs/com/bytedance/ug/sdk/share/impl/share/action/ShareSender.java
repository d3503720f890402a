// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a channel's sender: shares a content through its app; available when the app is there.
package com.bytedance.ug.sdk.share.impl.share.action;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface ShareSender {
    boolean share(ShareContent content);

    boolean isAvailable();
}
