// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): one channel's share: true when the content went out.
package com.bytedance.ug.sdk.share.impl.share.channel;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface ShareChannel {
    boolean share(ShareContent content);
}
