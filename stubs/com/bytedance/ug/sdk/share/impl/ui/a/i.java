// Stand-in for the share SDK (com.bytedance.ug.sdk.share, not served): its list spacing decoration,
// which the dictation check list also uses: a gap of the first value (px) below each item and of
// the second above the first.
package com.bytedance.ug.sdk.share.impl.ui.a;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class i extends RecyclerView.ItemDecoration {
    private final int space;
    private final int firstTop;

    public i(int space, int firstTop) {
        this.space = space;
        this.firstTop = firstTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = firstTop;
        }
    }
}
