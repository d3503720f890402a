// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the host's change of a panel's
// items and of the content that a channel shares.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.PanelItem;
import com.bytedance.ug.sdk.share.impl.ui.panel.SharePanelDialog;

import java.util.List;

public interface PanelItemsCallback {
    void resetPanelItems(SharePanelDialog dialog, List<List<PanelItem>> items);

    void resetOriginalShareContent(ShareContent content);

    void resetServerShareContent(ShareContent content);
}
