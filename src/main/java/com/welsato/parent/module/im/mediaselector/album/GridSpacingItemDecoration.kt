/*
 * Sets item offsets so cells in a spanCount-column RecyclerView grid get equal gaps. With
 * includeEdge, the outer edges and the first row's top also get spacing; without it, only the gaps
 * between cells do.
 */
package com.welsato.parent.module.im.mediaselector.album

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 按网格布局均匀间隔
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {

        if (PatchProxy.proxy(arrayOf<Any?>(outRect, view, parent, state), this, changeQuickRedirect, false, 21907).isSupported) {
            return
        }

        // Position sets the column; with edges, the first row also gets top spacing.
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns get left/right of 30/10, 20/20 and
            // 10/30. Each inner gap is 10+20=30 and each outer edge is 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing // item顶部
            }
            outRect.bottom = spacing // item底部
        } else {
            // Same example without edges: 0/20, 10/10 and 20/0. Inner gaps are still 30 and the
            // outer edges are 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = 0
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
