// Stand-in for SmartRefreshLayout 1's multi-purpose listener with empty callbacks (com.scwang.smartrefresh, not served): a pull that starts a refresh, and each move of the header.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SimpleMultiPurposeListener {
    /** A pull started a refresh. */
    public void a(RefreshLayout refreshLayout) {
    }

    /** The header moved: [offset] px of it show, of [headerHeight]; [percent] is their ratio. */
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }
}
