/*
 * Spaces the items of a linear RecyclerView by filling each item's offset rect along the scroll
 * axis. Each item gets a gap after it, and the first item also gets contentOffsetStart before it.
 * While endOffsetForLast holds, the last item gets contentOffsetEnd in place of its trailing gap.
 * The gap size comes from resolveOffset, which looks up an ItemOffsetProvider for the item's view
 * type and falls back to contentOffset.
 */
package com.welsato.parent.module.basebiz.ui.decoration

import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DecorationOffsetLinear(
    private val horizontal: Boolean, private val contentOffset: Int,
    private val contentOffsetStart: Int = 0, private val contentOffsetEnd: Int = 0
) : RecyclerView.ItemDecoration() {
    private var sideOffsetsEnabled = false
    private var endOffsetForLast = true

    interface ItemOffsetProvider {
        fun getOffset(parent: RecyclerView, itemPosition: Int): Int
    }

    private val offsetProviders = SparseArray<ItemOffsetProvider>()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        val lastPosition = itemCount - 1
        val offset = resolveOffset(parent, view, itemPosition)
        val isFirst = itemPosition == 0
        // The last position comes from state.itemCount for the current layout pass, so with 4
        // items, position 3 is last.
        val isLast = itemPosition == lastPosition && endOffsetForLast
        if (horizontal) {
            outRect.right = if (isLast) contentOffsetEnd else offset
            if (sideOffsetsEnabled) {
                outRect.top = offset
                outRect.bottom = offset
            }
            if (isFirst) {
                outRect.left = contentOffsetStart
            }
        } else {
            outRect.bottom = if (isLast) contentOffsetEnd else offset
            if (sideOffsetsEnabled) {
                outRect.left = offset
                outRect.right = offset
            }
            if (isFirst) {
                outRect.top = contentOffsetStart
            }
        }
    }

    /**
     * Providers are keyed by adapter view type. When the map is empty, or the type has no
     * provider, the result is contentOffset. The adapter!! lookup throws only when providers exist
     * and no adapter is set.
     */
    private fun resolveOffset(parent: RecyclerView, view: View, position: Int): Int {
        if (offsetProviders.size() == 0) {
            return contentOffset
        }
        val itemViewType = parent.adapter!!.getItemViewType(position)
        val itemOffsetProvider = offsetProviders[itemViewType]
        return itemOffsetProvider?.getOffset(parent, position) ?: contentOffset
    }
}
