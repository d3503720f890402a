package com.welsato.parent.plugin.publish.mediaselector.preview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the preview's horizontal strip of chosen items: edgeSpace before the first and after
 * the last item, itemSpace between two items.
 */
class BottomPreviewItemDecoration(private val edgeSpace: Int, private val itemSpace: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edgeSpace else itemSpace
        outRect.right = if (position == count - 1) edgeSpace else 0
    }
}
