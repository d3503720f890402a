/*
 * Generic panel entry parameterised by the ShareChannelType given to its constructor. Its label
 * and icon come from this instance or the share config with no bundled fallback. Sharing follows
 * the same handler lookup and result reporting as the fixed-type channels.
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

public class ShareChannelItem extends ShareChannel {

    /**
     * Fixed at construction, this type drives the title, icon and getChannelType, while share()
     * ignores it and uses the type in the content.
     */
    private ShareChannelType channelType;

    public ShareChannelItem(ShareChannelType channelType) {
        this.channelType = channelType;
    }

    @Override
    public void share(Context context, View view, ShareContent content) {
        if (content == null) {
            return;
        }

        // The handler is looked up by the content's type, which is also stored in ShareContext. A
        // missing handler skips all reporting, while success or failure sends result code 1 or 3
        // with the elapsed time since ShareEventTracker.startTime.
        ShareChannelType curChannelType = content.getShareChanelType();
        ShareChannelHandler channelHandler = ShareChannelHandlers.find(context, curChannelType);
        //标记当前渠道
        ShareContext.getInstance().setChannelType(curChannelType);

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
        // When no instance title is set, whatever the config returns is passed through, including
        // null or an empty string.
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        return ShareConfigManager.getInstance().getChannelName(channelType);
    }

    @Override
    public int getIconResId() {
        // The config id is returned as it is, even when it is 0, because there is no bundled
        // drawable to fall back on.
        if (iconResId > 0) {
            return iconResId;
        }

        return ShareConfigManager.getInstance().getChannelIconResId(channelType);
    }

    @Override
    public ChannelType getChannelType() {
        return channelType;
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
