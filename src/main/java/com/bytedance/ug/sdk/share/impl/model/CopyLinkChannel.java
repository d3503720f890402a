/*
 * Panel entry for the copy-link channel: it supplies the label, icon, type and sort position shown
 * in the share panel, and when tapped it hands the content to a channel handler and reports the
 * outcome. Both display getters fall back in three steps: first a value set on this instance, then
 * the share config for COPY_LINK, then a bundled resource. The panel therefore gets a bundled
 * label and icon when neither is configured.
 */
package com.bytedance.ug.sdk.share.impl.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ChannelType;
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.channel.ShareChannelHandlers;
import com.bytedance.ug.sdk.share.impl.channel.base.ShareChannelHandler;
import com.bytedance.ug.sdk.share.impl.config.ShareConfigManager;
import com.bytedance.ug.sdk.share.impl.event.ShareEventTracker;
import com.bytedance.ug.sdk.share.impl.event.ShareReporter;
import com.bytedance.ug.sdk.share.impl.manager.ShareContext;
import com.bytedance.ug.sdk.share.impl.utils.ShareUtils;
import com.welsato.android.h.parent.R;

public class CopyLinkChannel extends ShareChannel {
    @Override
    public void share(Context context, View view, ShareContent content) {
        if (content == null) {
            return;
        }

        ShareChannelType channelType = content.getShareChanelType();
        ShareChannelHandler channelHandler = ShareChannelHandlers.find(context, channelType);
        //标记当前渠道
        ShareContext.getInstance().setChannelType(channelType);

        if (channelHandler != null) {

            boolean isSuccess = channelHandler.handleShare(content);
            if (isSuccess) {
                ShareReporter.reportSuccess(content, ShareUtils.getShareParams(content));
                ShareEventTracker.reportResult(1,
                        System.currentTimeMillis() - ShareEventTracker.startTime);
            } else {
                ShareEventTracker.reportResult(3,
                        System.currentTimeMillis() - ShareEventTracker.startTime);
            }
        }
    }

    @Override
    public String getTitle() {
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        String name = ShareConfigManager.getInstance().getChannelName(ShareChannelType.COPY_LINK);
        if (!TextUtils.isEmpty(name)) {
            return name;
        }

        if (ShareContext.getInstance().getContext() != null) {
            return ShareContext.getInstance().getContext().getString(R.string.share_sdk_action_copy_url);
        } else {
            return "";
        }
    }

    @Override
    public int getIconResId() {
        if (iconResId > 0) {
            return iconResId;
        }

        int resId = ShareConfigManager.getInstance().getChannelIconResId(ShareChannelType.COPY_LINK);
        if (resId > 0) {
            return resId;
        } else {
            return R.drawable.share_sdk_share_icon_copylink;
        }
    }

    @Override
    public ChannelType getChannelType() {
        return ShareChannelType.COPY_LINK;
    }

    @Override
    public int getSortOrder() {
        return 0;
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
