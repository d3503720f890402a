// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): one item of a share panel: its
// kind, key, title and icon, and what a click on it does.
package com.bytedance.ug.sdk.share.api.panel;

import android.content.Context;
import android.view.View;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;

public interface PanelItem {
    PanelItemType getItemType();

    String getItemKey();

    String getTitle();

    int getIconResId();

    void onItemClick(Context context, View itemView, ShareContent content);
}
