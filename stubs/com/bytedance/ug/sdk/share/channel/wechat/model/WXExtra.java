// Stand-in for the share SDK's WeChat extra (com.bytedance.ug.sdk.share, not served): the mini
// program that a WeChat share opens, carried in ShareExtra's WeChat slot.
package com.bytedance.ug.sdk.share.channel.wechat.model;

public class WXExtra {
    private String miniAppId;
    private String miniAppPath;
    private int miniprogramType;

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getMiniAppPath() {
        return miniAppPath;
    }

    public void setMiniAppPath(String miniAppPath) {
        this.miniAppPath = miniAppPath;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }
}
