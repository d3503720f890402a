package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of one item of the share panel's row. Its view carries it as its tag, which is how
 * ShareItemSpacingDecoration finds an item's position.
 */
public class ShareItemHolder extends RecyclerView.ViewHolder {
    public ShareItemHolder(View itemView) {
        super(itemView);
        itemView.setTag(this);
    }
}
