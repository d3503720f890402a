// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the panels' channels and the share
// server's info. Every panel lists QQ and Qzone where QQ is installed, then the channels that need no
// other app (copy link, SMS, the system share sheet); there is no share server, so a request for share info fails.
package com.bytedance.ug.sdk.share.impl.data;

import com.bytedance.ug.sdk.share.api.panel.ShareChannelType;
import com.bytedance.ug.sdk.share.impl.channel.ShareChannelHandlers;
import com.bytedance.ug.sdk.share.impl.manager.ShareContext;
import com.bytedance.ug.sdk.share.impl.model.ShareChannelItem;
import com.bytedance.ug.sdk.share.impl.share.channel.ShareChannelProvider;

import com.bytedance.ug.sdk.share.api.callback.GetShareInfoCallback;
import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.PanelItem;
import com.bytedance.ug.sdk.share.impl.model.CopyLinkChannel;
import com.bytedance.ug.sdk.share.impl.model.SmsChannel;
import com.bytedance.ug.sdk.share.impl.model.SystemChannel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ShareDataManager {
    private static final ShareDataManager INSTANCE = new ShareDataManager();

    public static ShareDataManager getInstance() {
        return INSTANCE;
    }

    public List<PanelItem> getPanelItems(String panelId) {
        List<PanelItem> items = new ArrayList<>();
        for (ShareChannelType type : new ShareChannelType[] {ShareChannelType.QQ, ShareChannelType.QZONE}) {
            ShareChannelProvider provider = ShareChannelHandlers.provider(ShareContext.getInstance().getContext(), type);
            if (provider != null && !provider.needFiltered()) {
                items.add(new ShareChannelItem(type));
            }
        }
        items.add(new CopyLinkChannel());
        items.add(new SmsChannel());
        items.add(new SystemChannel());
        return items;
    }

    public void fetchShareInfo(String panelId, String resourceId, String token, ShareContent content,
                               JSONObject extra, GetShareInfoCallback callback) {
        callback.onFailed();
    }
}
