// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the panel that shows a share
// panel's items and tells its listener which one was chosen.
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.view.View;

import com.bytedance.ug.sdk.share.api.panel.PanelItem;
import com.bytedance.ug.sdk.share.api.panel.SharePanelParams;

import java.util.List;

public interface SharePanelDialog {
    interface PanelActionListener {
        void onItemClick(View clickedView, boolean dismissNow, PanelItem item);

        void onDismiss();
    }

    void init(SharePanelParams params, List<List<PanelItem>> items, PanelActionListener listener);

    void show();

    boolean isShowing();

    void dismiss();

    void showLoading();

    void hideLoading();
}
