/*
 * Sets each RecyclerView grid item's offsets from its adapter position so the gaps come out even.
 * The column is the position modulo spanCount, and includeEdge decides whether the outer border
 * and the first row also get spacing.
 */
package com.welsato.parent.plugin.publish.mediaselector.album

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, changeQuickRedirect, false, 31447).isSupported) {
            return
        }

        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        if (includeEdge) {
            // These integer shares add up to one full spacing between neighbours. With spanCount 3
            // and spacing 30, columns 0, 1 and 2 get left/right of 30/10, 20/20 and 10/30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // In the same example without edges, the columns get 0/20, 10/10 and 20/0, so the
            // outer sides stay flush while the inner gaps still total 30.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = 0
        }
    }
}
