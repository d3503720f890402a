// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a channel's base: its context and sender; a status goes to the share's callback.
package com.bytedance.ug.sdk.share.impl.share;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.impl.share.action.ShareSender;
import com.bytedance.ug.sdk.share.impl.share.channel.ShareChannel;

public abstract class BaseShareChannel implements ShareChannel {
    protected Context context;
    protected ShareSender sender;

    public BaseShareChannel(Context context) {
        this.context = context;
    }

    protected void sendShareStatus(int code, ShareContent content) {
        ShareResult.sendShareStatus(code, content);
    }
}
