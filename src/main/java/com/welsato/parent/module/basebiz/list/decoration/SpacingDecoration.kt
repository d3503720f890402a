/*
 * Adds spacing between RecyclerView items along the scroll axis. Each item gets the content offset
 * after it, the first item also gets contentOffsetStart before it, and the last item's trailing
 * gap becomes contentOffsetEnd. A per-view-type OffsetProvider, when one is registered, overrides
 * the content offset.
 */
package com.welsato.parent.module.basebiz.list.decoration

import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
    private val horizontal: Boolean,
    private val contentOffset: Int,
    private val contentOffsetStart: Int = 0,
    private val contentOffsetEnd: Int = 0
) : RecyclerView.ItemDecoration() {
    private var lastItemSpacing = true
    /**
     * When true, the content offset is also added to both sides across the scroll axis.
     */
    private var crossAxisSpacing = false
    private val offsetProviders = SparseArray<OffsetProvider>()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val size = state.itemCount
        val content = resolveOffset(parent, view, position)
        val isFirst = position == 0
        // Example, vertical with three items, content 8, start 16, end 24: position 0 gets top 16
        // and bottom 8, position 1 gets bottom 8, and position 2 gets bottom 24.
        val isLast = position == size - 1 && lastItemSpacing
        if (horizontal) {
            outRect.right = if (isLast) contentOffsetEnd else content
            if (crossAxisSpacing) {
                outRect.top = content
                outRect.bottom = content
            }
            if (isFirst) {
                outRect.left = contentOffsetStart
            }
        } else {
            outRect.bottom = if (isLast) contentOffsetEnd else content
            if (crossAxisSpacing) {
                outRect.left = content
                outRect.right = content
            }
            if (isFirst) {
                outRect.top = contentOffsetStart
            }
        }
    }

    // Uses the provider registered for the item's view type, falling back to contentOffset.
    private fun resolveOffset(parent: RecyclerView, view: View, position: Int): Int {
        if (offsetProviders.size() == 0) {
            return contentOffset
        }

        val adapter = parent.adapter
        // The adapter must be set once any provider is registered, or the !! throws.
        val type = adapter!!.getItemViewType(position)
        val provider = offsetProviders.get(type)
        return provider?.getOffset(parent, position) ?: contentOffset
    }

    interface OffsetProvider {
        fun getOffset(parent: RecyclerView, position: Int): Int
    }
}
