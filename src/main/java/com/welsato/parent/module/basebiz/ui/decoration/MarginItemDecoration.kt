/*
 * Adds spacing around each RecyclerView item by filling the offset rect according to orientation,
 * converting values from dp to pixels. Along the scroll axis each neighbor adds half of spacing,
 * so the gap between two items totals spacing. The cross axis gets the full value on both sides,
 * and how the ends are treated depends on orientation.
 */
package com.welsato.parent.module.basebiz.ui.decoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MarginItemDecoration : RecyclerView.ItemDecoration() {
    private var orientation = 0
    /**
     * Taken from the RecyclerView in getItemOffsets, before dpToPx reads it.
     */
    private lateinit var context: Context
    private var spacing = 0
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        context = parent.context
        if (orientation == RecyclerView.VERTICAL) {
            applyVerticalMargins(outRect, view, parent)
        } else if (orientation == RecyclerView.HORIZONTAL) {
            applyHorizontalMargins(outRect, view, parent)
        }
    }

    private fun applyHorizontalMargins(outRect: Rect, view: View, parent: RecyclerView) {
        val itemCount = parent.adapter!!.itemCount
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = dpToPx(0)
        } else {
            // Horizontal lists get no outer gap at their ends. With spacing 8, item 0 has left 0
            // and right 4, so two neighbors sit 8 dp apart, and an odd spacing of 5 halves to 2.
            outRect.left = dpToPx(spacing / 2)
        }
        if (position == itemCount - 1) {
            outRect.right = dpToPx(0)
        } else {
            outRect.right = dpToPx(spacing / 2)
        }
        outRect.top = dpToPx(spacing)
        outRect.bottom = dpToPx(spacing)
    }

    private fun applyVerticalMargins(outRect: Rect, view: View, parent: RecyclerView) {
        val itemCount = parent.adapter!!.itemCount
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            // Vertical lists get the full spacing at their ends. With spacing 8, the first item
            // has top 8 and bottom 4, and the next item has top 4.
            outRect.top = dpToPx(spacing)
        } else {
            outRect.top = dpToPx(spacing / 2)
        }
        if (position == itemCount - 1) {
            outRect.bottom = dpToPx(spacing)
        } else {
            outRect.bottom = dpToPx(spacing / 2)
        }
        outRect.left = dpToPx(spacing)
        outRect.right = dpToPx(spacing)
    }

    /**
     * Scales by display density and truncates the float result, so at density 1.5, 2 dp becomes 3
     * px and 3 dp becomes 4 px.
     */
    private fun dpToPx(i: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            i.toFloat(), context.resources.displayMetrics
        ).toInt()
    }
}
