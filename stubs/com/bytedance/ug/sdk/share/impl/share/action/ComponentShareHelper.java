// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): shares through the channel app's own share screen: the system's send intent, aimed at that app.
package com.bytedance.ug.sdk.share.impl.share.action;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.utils.AppUtils;

public final class ComponentShareHelper {
    private ComponentShareHelper() {
    }

    public static boolean share(Context context, ShareChannelType type, ShareContent content) {
        String pkg = AppUtils.packageOf(type);
        if (context == null || pkg == null) {
            return false;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[] {content.getTitle(), content.getTargetUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() == 0 ? "" : " ").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(pkg)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        return AppUtils.start(context, intent);
    }
}
