// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the default share panel, a plain
// dialog: one button a channel (its icon and title), in the order given; a click tells the
// listener, which dismisses it.
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bytedance.ug.sdk.share.api.panel.PanelItem;
import com.bytedance.ug.sdk.share.api.panel.SharePanelParams;

import java.util.List;

public class BaseSharePanel extends Dialog implements SharePanelDialog, d_2 {
    private final LinearLayout items;

    public BaseSharePanel(Activity activity) {
        super(activity);
        items = new LinearLayout(activity);
        items.setOrientation(LinearLayout.VERTICAL);
        setContentView(items);
    }

    @Override
    public void init(SharePanelParams params, List<List<PanelItem>> panelItems, final PanelActionListener listener) {
        items.removeAllViews();
        for (List<PanelItem> row : panelItems) {
            for (final PanelItem item : row) {
                Button button = new Button(getContext());
                button.setText(item.getTitle());
                button.setCompoundDrawablesWithIntrinsicBounds(item.getIconResId(), 0, 0, 0);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, true, item);
                    }
                });
                items.addView(button);
            }
        }
        setOnDismissListener(dialog -> listener.onDismiss());
    }

    @Override
    public void showLoading() {
        items.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        items.setEnabled(true);
    }
}
