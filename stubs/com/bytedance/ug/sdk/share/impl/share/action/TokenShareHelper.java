// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a token share: the content's title and link go on the clipboard as the token, and the channel app opens.
package com.bytedance.ug.sdk.share.impl.share.action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.utils.AppUtils;

public final class TokenShareHelper {
    private static final TokenShareHelper INSTANCE = new TokenShareHelper();

    public static TokenShareHelper getInstance() {
        return INSTANCE;
    }

    public boolean share(Context context, ShareChannelType type, ShareContent content) {
        String pkg = AppUtils.packageOf(type);
        if (context == null || pkg == null) {
            return false;
        }
        String token = content.getShareToken() != null ? content.getShareToken()
                : (content.getTitle() == null ? "" : content.getTitle() + " ") + (content.getTargetUrl() == null ? "" : content.getTargetUrl());
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("token", token));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
        return launch != null && AppUtils.start(context, launch);
    }
}
