package com.bytedance.bdp.app.minigame.business.center.score.v2.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space around each row of the task list: left, top, right and, below the last row, bottom. */
class SpacesItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = left
        outRect.top = top
        outRect.right = right
        val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = if (last) bottom else 0
    }
}
