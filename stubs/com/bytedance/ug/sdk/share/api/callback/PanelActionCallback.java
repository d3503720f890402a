// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the host's callback on a panel's
// show, clicks and dismissal; interceptPanelClick true keeps the click from sharing.
package com.bytedance.ug.sdk.share.api.callback;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.api.panel.PanelItem;

public interface PanelActionCallback {
    void onPanelShow();

    void onPanelClick(PanelItem item);

    boolean interceptPanelClick(PanelItem item, ShareContent content, ShareEventCallback callback);

    void onPanelDismiss(boolean clicked);
}
