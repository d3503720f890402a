// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): what a share token stands for: the page it opens and who shared it.
package com.bytedance.ug.sdk.share.api.entity;

public class TokenInfoBean {
    private final String openUrl;
    private final ShareUserInfo shareUserInfo;

    public TokenInfoBean(String openUrl, ShareUserInfo shareUserInfo) {
        this.openUrl = openUrl;
        this.shareUserInfo = shareUserInfo;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public ShareUserInfo getShareUserInfo() {
        return shareUserInfo;
    }

    /** The sharer, and the page of the sharer. */
    public static class ShareUserInfo {
        private final String sourceOpenUrl;

        public ShareUserInfo(String sourceOpenUrl) {
            this.sourceOpenUrl = sourceOpenUrl;
        }

        public String getSourceOpenUrl() {
            return sourceOpenUrl;
        }
    }
}
