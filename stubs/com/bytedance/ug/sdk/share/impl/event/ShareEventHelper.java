// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the panel's and the token dialog's
// event log, written to the log.
package com.bytedance.ug.sdk.share.impl.event;

import com.bytedance.ug.sdk.share.api.entity.TokenInfoBean;

import android.util.Log;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public final class ShareEventHelper {
    public static void reportPanelShow(ShareContent content) {
        Log.d("ShareSdk", "panel show");
    }

    public static void reportPanelClick(ShareContent content, boolean isChannel) {
        Log.d("ShareSdk", "panel click " + content.getShareChanelType());
    }

    public static void reportPanelClick(ShareContent content, boolean isChannel, String itemKey) {
        Log.d("ShareSdk", "panel click " + itemKey);
    }

    public static void reportRecognizeDialogShow(TokenInfoBean tokenInfo) {
        Log.d("ShareSdk", "token dialog show");
    }

    public static void reportRecognizeDialogAction(TokenInfoBean tokenInfo, String action) {
        Log.d("ShareSdk", "token dialog " + action);
    }
}
