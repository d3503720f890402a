/*
 * Draws thin filled lines between RecyclerView items and reserves room for them. getItemOffsets
 * adds the line thickness below each item in a vertical list or to its right in a horizontal one,
 * and onDraw paints a rectangle into that same gap for each attached child. Both steps use
 * shouldDrawDivider, so an item without reserved space gets no line. Lines are inset by the
 * margins along the cross axis and by the parent's padding.
 */
package com.welsato.parent.module.basebiz.list.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsato.common.ui.utils.UIUtils

class DividerDecoration(
    context: Context, orientation: Int, private val marginStart: Int = 0,
    private val marginEnd: Int = marginStart, color: Int = Color.parseColor("#e1e4e8")
) :
    RecyclerView.ItemDecoration() {

    private var orientation = 0
    private var skipStart = 0
    private var skipEnd = 1
    private var dividerSize = 0
    private val dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for every rectangle so drawing allocates no Rect per child.
     */
    private val dividerBounds: Rect = Rect()

    /**
     * Inside init, orientation names the constructor argument, which shadows the property, so
     * setOrientation validates it and throws IllegalArgumentException for anything but VERTICAL or
     * HORIZONTAL.
     */
    init {
        dividerSize = UIUtils.dp2px(context, 0.5F)
        dividerPaint.style = Paint.Style.FILL
        dividerPaint.color = color
        setOrientation(orientation)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontalDividers(c, parent)
        } else {
            drawVerticalDividers(c, parent)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val drawDivider = shouldDrawDivider(state.itemCount, parent.getChildAdapterPosition(view))
        if (orientation == RecyclerView.VERTICAL) {
            // This calls Rect.set(left, top, right, bottom), so only the bottom edge is reserved;
            // the horizontal branch reserves only the right edge.
            outRect[0, 0, 0] = if (drawDivider) dividerSize else 0
        } else {
            outRect[0, 0, if (drawDivider) dividerSize else 0] = 0
        }
    }

    // The first skipStart and the last skipEnd entries get no divider.
    private fun shouldDrawDivider(count: Int, position: Int): Boolean {
        // With the defaults skipStart 0 and skipEnd 1 and a count of 5, positions 0 to 3 get a
        // divider and 4 does not; NO_POSITION (-1) fails the first test.
        return position >= skipStart && position < count - skipEnd
    }

    private fun setOrientation(orientation: Int) {
        require(!(orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL)) { "invalid orientation" }
        this.orientation = orientation
    }

    private fun drawHorizontalDividers(canvas: Canvas, view: RecyclerView) {
        val left = view.paddingLeft + marginStart
        val right = view.width - view.paddingRight - marginEnd
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            // Here the skip rule uses the adapter position, matching the reserved offsets.
            if (!shouldDrawDivider(view.adapter?.itemCount ?: 0, view.getChildAdapterPosition(child))) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts just below the child's bottom margin, inside the gap reserved by
            // getItemOffsets.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerSize
            dividerBounds[left, top, right] = bottom
            canvas.drawRect(dividerBounds, dividerPaint)
        }
    }

    private fun drawVerticalDividers(canvas: Canvas, view: RecyclerView) {
        val top = view.paddingTop + marginStart
        val bottom = view.height - view.paddingBottom - marginEnd
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            if (!shouldDrawDivider(view.adapter?.itemCount ?: 0, view.getChildAdapterPosition(child))) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = child.right + params.rightMargin
            val right = left + dividerSize
            dividerBounds[left, top, right] = bottom
            canvas.drawRect(dividerBounds, dividerPaint)
        }
    }

    companion object
}
