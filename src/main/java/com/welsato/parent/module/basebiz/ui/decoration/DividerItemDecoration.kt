/*
 * Draws thin filled dividers between RecyclerView items in either orientation. getItemOffsets
 * reserves dividerSize after each qualifying item, and onDraw paints a rectangle into that gap,
 * inset by marginStart and marginEnd across the list. Both steps use shouldDrawDivider, so the
 * space and the painted line fall on the same items. The orientation is checked once in init.
 */
package com.welsato.parent.module.basebiz.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsato.common.ui.utils.UIUtils

class DividerItemDecoration(
    context: Context,
    orientation: Int,
    private val marginStart: Int = 0,
    private val marginEnd: Int = marginStart,
    color: Int = Color.parseColor("#e1e4e8")
) : RecyclerView.ItemDecoration() {

    private var orientation = 0
    private var firstDividerIndex = 0
    /**
     * With firstDividerIndex 0 and this value 1, items 0 to n-2 get a divider. For 5 items that is
     * positions 0 to 3, and the last item gets none.
     */
    private var trailingSkipCount = 1
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerBounds = Rect()
    private var dividerSize = UIUtils.dp2px(context, 0.5f)

    init {
        dividerPaint.style = Paint.Style.FILL
        dividerPaint.color = color
        // The constructor argument is passed here, not the field. setOrientation throws
        // IllegalArgumentException for any value other than HORIZONTAL or VERTICAL.
        setOrientation(orientation)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == VERTICAL) {
            drawVerticalDividers(c, parent)
        } else {
            drawHorizontalDividers(c, parent)
        }
    }

    override fun getItemOffsets(rect: Rect, itemView: View, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = state.itemCount
        val currentIndex = parent.getChildAdapterPosition(itemView)
        val shouldDraw = shouldDrawDivider(childCount, currentIndex)
        if (orientation == VERTICAL) {
            // Sets the rect to (0, 0, 0, size), so only the bottom edge grows and space is left
            // below the item.
            rect[0, 0, 0] = if (shouldDraw) dividerSize else 0
        } else {
            // Sets the rect to (0, 0, size, 0), so only the right edge grows.
            rect[0, 0, if (shouldDraw) dividerSize else 0] = 0
        }
    }

    private fun shouldDrawDivider(itemCount: Int, currentIndex: Int): Boolean {
        // A view with no adapter position gives -1, which fails the lower bound while
        // firstDividerIndex is not negative. Such a view gets neither space nor a line.
        return currentIndex >= firstDividerIndex && currentIndex < itemCount - trailingSkipCount
    }

    private fun setOrientation(orientation: Int) {
        require(!(orientation != HORIZONTAL && orientation != VERTICAL)) { "invalid orientation" }
        this.orientation = orientation
    }

    private fun drawVerticalDividers(canvas: Canvas, parent: RecyclerView) {
        val dividerLeft = parent.paddingLeft + marginStart
        val dividerRight = parent.width - parent.paddingRight - marginEnd
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val childView = parent.getChildAt(index)
            if (shouldDrawDivider(parent.adapter?.itemCount ?: 0, parent.getChildAdapterPosition(childView))) {
                // The divider starts below the child's bottom margin, where the space from
                // getItemOffsets begins. onDraw paints before the items, so the divider sits
                // beneath them.
                val dividerTop = childView.bottom + (childView.layoutParams as RecyclerView.LayoutParams).bottomMargin
                val dividerBottom = dividerTop + dividerSize
                dividerBounds[dividerLeft, dividerTop, dividerRight] = dividerBottom
                canvas.drawRect(dividerBounds, dividerPaint)
            }
        }
    }

    private fun drawHorizontalDividers(canvas: Canvas, parent: RecyclerView) {
        val dividerTop = parent.paddingTop + marginStart
        val dividerBottom = parent.height - parent.paddingBottom - marginEnd
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val childView = parent.getChildAt(index)
            if (shouldDrawDivider(parent.adapter?.itemCount ?: 0, parent.getChildAdapterPosition(childView))) {
                val dividerLeft = childView.right + (childView.layoutParams as RecyclerView.LayoutParams).rightMargin
                val dividerRight = dividerLeft + dividerSize
                dividerBounds[dividerLeft, dividerTop, dividerRight] = dividerBottom
                canvas.drawRect(dividerBounds, dividerPaint)
            }
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
