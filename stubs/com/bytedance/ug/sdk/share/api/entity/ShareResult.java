// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the outcome of one share, its
// code (10000 is success), the channel's own code and message.
package com.bytedance.ug.sdk.share.api.entity;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;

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
}
