// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the QQ mini program that a share opens: its app id and path.
package com.bytedance.ug.sdk.share.channel.qq.extra;

public class QqMiniAppExtra {
    private String miniAppId;
    private String miniAppPath;

    public QqMiniAppExtra(String miniAppId, String miniAppPath) {
        this.miniAppId = miniAppId;
        this.miniAppPath = miniAppPath;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public String getMiniAppPath() {
        return miniAppPath;
    }
}
