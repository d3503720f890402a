// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): the default share panel, a plain
// dialog: one button a channel (its icon and title), in the order given, in a scroll view over a place
// (the stub long_image_layout) where a panel may show the shared image; a click tells the listener,
// which dismisses it. A panel builds its frame in initLayout and fills it in bindContent.
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bytedance.ug.sdk.share.api.panel.PanelItem;
import com.bytedance.ug.sdk.share.api.panel.SharePanelParams;
import com.welsato.android.h.parent.R;

import java.util.List;

public class BaseSharePanel extends Dialog implements SharePanelDialog, d_2 {
    protected SharePanelParams panelParams;
    protected Window window;
    protected ScrollView scrollView;
    private final LinearLayout items;
    private List<List<PanelItem>> panelItems;
    private PanelActionListener listener;

    public BaseSharePanel(Activity activity) {
        super(activity);
        window = getWindow();
        items = new LinearLayout(activity);
        items.setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void init(SharePanelParams params, List<List<PanelItem>> panelItems, final PanelActionListener listener) {
        this.panelParams = params;
        this.panelItems = panelItems;
        this.listener = listener;
        initLayout();
        bindContent();
        setOnDismissListener(dialog -> listener.onDismiss());
    }

    /** The panel's frame: the place for an image, and the items' scroll view over it. */
    protected void initLayout() {
        FrameLayout root = new FrameLayout(getContext());
        ViewStub imagePlace = new ViewStub(getContext(), R.layout.share_sdk_long_image);
        imagePlace.setId(R.id.long_image_layout);
        root.addView(imagePlace, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView = new ScrollView(getContext());
        if (items.getParent() != null) {
            ((ViewGroup) items.getParent()).removeView(items);
        }
        scrollView.addView(items);
        root.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** The items: a button a channel. */
    protected void bindContent() {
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
