/*
 * Routes a share request for the QQ channel. If the sender reports QQ as unavailable, it sends
 * status 10011, shows a not-installed toast and returns false. Otherwise the content's share
 * strategy picks the component, token, image-token or video helper, and any other strategy falls
 * through to the channel's own sender. The sender is set once in the constructor, and both share
 * and isInstalled read it.
 */
package com.bytedance.ug.sdk.share.channel.qqchannels;

import android.content.Context;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.entity.ShareStrategy;
import com.bytedance.ug.sdk.share.channel.qq.sdk.QqSender;
import com.bytedance.ug.sdk.share.impl.config.ShareConfigManager;
import com.bytedance.ug.sdk.share.impl.share.BaseShareChannel;
import com.bytedance.ug.sdk.share.impl.share.action.ComponentShareHelper;
import com.bytedance.ug.sdk.share.impl.share.action.TokenShareHelper;
import com.bytedance.ug.sdk.share.impl.share.action.VideoShareHelper;
import com.bytedance.ug.sdk.share.impl.utils.ToastUtils;
import com.welsato.android.h.parent.R;

public class QqChannel extends BaseShareChannel {
    public QqChannel(Context ctx) {
        super(ctx);
        // The sender built here is what isInstalled checks and what share falls back to.
        this.sender = new QqSender(ctx);
    }

    @Override
    public boolean share(final ShareContent shareContent) {
        // Checked before the strategy, so every strategy, including token and video, fails with
        // 10011 when the sender is unavailable.
        if (!isInstalled()) {
            sendShareStatus(10011, shareContent);
            ToastUtils.showToast(context, 105, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_qq_not_install);
            return false;
        }

        if (shareContent.getShareStrategy() == ShareStrategy.SHARE_WITH_COMPONENT) {
            return ComponentShareHelper.share(context, shareContent.getShareChanelType(), shareContent);
        } else if (shareContent.getShareStrategy() == ShareStrategy.SHARE_WITH_TOKEN) {
            return TokenShareHelper.getInstance()
                    .share(context, shareContent.getShareChanelType(), shareContent);
        } else if (shareContent.getShareStrategy() == ShareStrategy.SHARE_WITH_IMAGE_TOKEN) {
            return ShareConfigManager.getInstance().shareImageToken(context, shareContent);
        } else if (shareContent.getShareStrategy() == ShareStrategy.SHARE_WITH_VIDEO) {
            return VideoShareHelper.getInstance().share(shareContent);
        }

        // Reached for any strategy not matched above, including a null strategy, since the
        // comparisons above are plain reference checks.
        return sender.share(shareContent);
    }

    public boolean isInstalled() {
        // Null-guarded, so a missing sender counts as not installed instead of throwing.
        return sender != null && sender.isAvailable();
    }
}
