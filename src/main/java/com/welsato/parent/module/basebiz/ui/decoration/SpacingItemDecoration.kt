package com.welsato.parent.module.basebiz.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [spacing] pixels before each item along [orientation], header rows excepted.
 */
class SpacingItemDecoration(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val orientation: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    private var headerCount = 0

    fun setHeaderCount(count: Int): SpacingItemDecoration {
        headerCount = count
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) < headerCount) return
        if (orientation == RecyclerView.VERTICAL) outRect.top = spacing else outRect.left = spacing
    }
}
