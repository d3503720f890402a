// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the outcome of one share, its
// code (10000 is success), the channel's own code and message.
package com.bytedance.ug.sdk.share.api.entity;

import com.bytedance.ug.sdk.share.api.callback.ShareEventCallback;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.manager.ShareEventManager;

public class ShareResult {
    public int errorCode;
    public int detailErrorCode;
    public String errorMsg;
    /** The channel the share went to, where the SDK knows it. */
    public ShareChannelType channelType;

    public ShareResult(int errorCode, int detailErrorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.detailErrorCode = detailErrorCode;
        this.errorMsg = errorMsg;
    }

    public ShareResult(int errorCode, String errorMsg) {
        this(errorCode, 0, errorMsg);
    }

    public ShareResult(int errorCode, ShareChannelType channelType) {
        this(errorCode, 0, null);
        this.channelType = channelType;
    }

    /** Tells the share's callback (the content's, else the one of the share under way) a status code. */
    public static void sendShareStatus(int code, ShareContent content) {
        ShareEventCallback callback = content != null && content.getEventCallBack() != null ? content.getEventCallBack()
                : ShareEventManager.getInstance().getShareEventCallback();
        if (callback != null) {
            callback.onShareResultEvent(new ShareResult(code, content == null ? null : content.getShareChanelType()));
        }
    }
}
