// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the QQ channel's sender. A web page
// (title and link, with its summary and image) or a local image goes to QQ's share screen; QQ's answer
// reaches QqResultHandler's listener. What it can't send is reported with its status code and gives false.
package com.bytedance.ug.sdk.share.channel.qq.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareResult;
import com.bytedance.ug.sdk.share.channel.qqchannels.QqResultHandler;
import com.bytedance.ug.sdk.share.impl.config.ShareConfigManager;
import com.bytedance.ug.sdk.share.impl.share.action.ShareSender;
import com.bytedance.ug.sdk.share.impl.utils.AppUtils;
import com.tencent.tauth.Tencent;

public class QqSender implements ShareSender {
    private final Context context;
    private final Tencent tencent;

    public QqSender(Context context) {
        this.context = context;
        this.tencent = Tencent.createInstance(ShareConfigManager.getInstance().getQqAppId(), context.getApplicationContext(),
                context.getPackageName() + ".ug.sdk.share.fileprovider");
    }

    @Override
    public boolean share(ShareContent content) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(content.getTargetUrl()) && !TextUtils.isEmpty(content.getTitle())) {
            bundle.putInt("req_type", 1);
            bundle.putString("title", content.getTitle());
            bundle.putString("targetUrl", content.getTargetUrl());
            if (!TextUtils.isEmpty(content.getText())) {
                bundle.putString("summary", content.getText());
            }
            if (!TextUtils.isEmpty(content.getImageUrl())) {
                bundle.putString("imageUrl", content.getImageUrl());
            }
        } else if (!TextUtils.isEmpty(content.getImageUrl())) {
            bundle.putInt("req_type", 5);
            bundle.putString("imageLocalUrl", content.getImageUrl());
        } else {
            ShareResult.sendShareStatus(TextUtils.isEmpty(content.getTargetUrl()) ? 10022 : 10021, content);
            return false;
        }
        String appName = AppUtils.getAppName(context);
        bundle.putString("appName", appName);
        Activity activity = ShareConfigManager.getInstance().getTopActivity();
        if (activity == null && context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            ShareResult.sendShareStatus(10012, content);
            return false;
        }
        tencent.shareToQQ(activity, bundle, QqResultHandler.uiListener);
        return true;
    }

    @Override
    public boolean isAvailable() {
        return tencent.isQQInstalled(context);
    }
}
