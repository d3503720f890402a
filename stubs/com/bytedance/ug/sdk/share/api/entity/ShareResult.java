// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the result of one share, as its
// event callback gets it. errorCode 10000 is success.
package com.bytedance.ug.sdk.share.api.entity;

public class ShareResult {
    public int errorCode;
    public String errorMsg;

    public ShareResult(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
