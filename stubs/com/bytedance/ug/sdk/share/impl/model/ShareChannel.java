// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): a share channel as a panel item:
// a click shares the content through it.
package com.bytedance.ug.sdk.share.impl.model;

import android.content.Context;
import android.view.View;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.ChannelType;
import com.bytedance.ug.sdk.share.api.panel.PanelItem;
import com.bytedance.ug.sdk.share.api.panel.PanelItemType;

public abstract class ShareChannel implements PanelItem {
    protected String title;
    protected int iconResId;

    public abstract void share(Context context, View view, ShareContent content);

    public abstract ChannelType getChannelType();

    public abstract int getSortOrder();

    public abstract String getSubtitle();

    @Override
    public PanelItemType getItemType() {
        return getChannelType();
    }

    @Override
    public String getItemKey() {
        return String.valueOf(getChannelType());
    }

    @Override
    public void onItemClick(Context context, View itemView, ShareContent content) {
        share(context, itemView, content);
    }
}
