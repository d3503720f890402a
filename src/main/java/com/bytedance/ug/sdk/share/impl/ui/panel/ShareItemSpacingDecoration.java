/*
 * Adds horizontal gaps to share items in a RecyclerView: the first item gets edgeSpacing on its
 * left, each item except the last gets itemSpacing on its right, and the last item gets
 * edgeSpacing on its right.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ShareItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int itemSpacing;
    private int edgeSpacing;

    public ShareItemSpacingDecoration(int itemSpacing, int edgeSpacing) {
        this.itemSpacing = itemSpacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        final Object tag = view.getTag();
        // Views whose tag is not a ShareItemHolder get no offsets at all.
        if (!(tag instanceof ShareItemHolder)) {
            return;
        }

        int itemPosition = ((ShareItemHolder)tag).getPosition();
        if (itemPosition == 0) {
            outRect.left = edgeSpacing;
        }
        // With 3 items, positions 0 and 1 get itemSpacing on the right and position 2 gets
        // edgeSpacing; a single item gets edgeSpacing on both sides.
        if (itemPosition != state.getItemCount() - 1) {
            outRect.right = itemSpacing;
        } else {
            outRect.right = edgeSpacing;
        }
    }
}
