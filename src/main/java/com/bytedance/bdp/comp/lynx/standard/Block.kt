/*
 * Lays children out left to right in rows. A row ends when the next child would overflow the
 * width, or when that child's layout params come from a "block" display attribute. onMeasure
 * measures every child, groups the children into Line objects kept in `lines`, and sets the height
 * to the sum of the row heights. onLayout only walks `lines`, so it relies on a measure pass
 * having filled that list first. generateLayoutParams makes inflated children carry
 * BlockLayoutParams, which is where the line-break flag comes from.
 */
package com.bytedance.bdp.comp.lynx.standard

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.bytedance.bdp.comp.R
import kotlin.math.max

class Block(context: Context, attributeSet: AttributeSet?) : ViewGroup(context, attributeSet) {

    /**
     * The CSS display attribute is read once, when the params are created. Any exception while
     * reading it leaves needChangeLine false, and the TypedArray is recycled in every case.
     */
    class BlockLayoutParams(c: Context, attributeSet: AttributeSet?) : ViewGroup.LayoutParams(c, attributeSet) {
        var needChangeLine = false

        init {
            var array: TypedArray? = null
            try {
                attributeSet?.let {
                    array = c.obtainStyledAttributes(attributeSet, R.styleable.CSS)
                    // Only the exact string "block" sets the flag; other values and a missing
                    // attribute leave it false.
                    if(array?.getString(R.styleable.CSS_display) == "block") {
                        needChangeLine = true
                    }
                }
            } catch (ignored: Exception) {
            } finally {
                array?.recycle()
            }
        }
    }

    /**
     * Rebuilt on every measure pass and read by onLayout.
     */
    private var lines: MutableList<Line> = ArrayList()

    private var heightSpecMode = MeasureSpec.UNSPECIFIED

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Recorded before children are measured, because a WRAP_CONTENT child's height spec
        // depends on it.
        heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            if(MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec)
            else heightMeasureSpec
        )
        // This call measures the children and then replaces the provisional measured height with
        // the total height of all lines.
        measureChildrenIntoLines()
    }

    private fun measureChildrenIntoLines() {
        // Cleared so that repeated measure passes do not pile up stale lines.
        lines.clear()
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val layoutParams = child.layoutParams
            // Children are measured against this view's provisional size. WRAP_CONTENT gets
            // AT_MOST of that size, or an unspecified height when this view's height is unspecified.
            child.measure(
                when(layoutParams.width) {
                    LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
                    LayoutParams.WRAP_CONTENT -> MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST)
                    else -> MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY)
                },
                when(layoutParams.height) {
                    LayoutParams.MATCH_PARENT -> MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
                    LayoutParams.WRAP_CONTENT -> if (heightSpecMode == MeasureSpec.UNSPECIFIED) MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    else MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)
                    else -> MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY)
                }
            )
        }

        // A new line starts when the child does not fit or its params ask for a line break.
        var line = Line()
        // The first line exists even with no children; an empty line adds 0 to the height.
        lines.add(line)
        for(index in 0 until childCount) {
            val child = getChildAt(index)
            val needChangeLine = (child.layoutParams as? BlockLayoutParams)?.needChangeLine ?: false
            // With width 300 and 200 already used, a 150-wide child gives 350 > 300 and starts a
            // new line. A block child always starts a new line, even when the current line is
            // empty, but the child after it may share its line. A child wider than the view on an
            // empty line also starts a new one, leaving the empty line behind at height 0.
            if(line.alreadyOccupyWidth + child.measuredWidth > measuredWidth || needChangeLine) {
                line = Line()
                lines.add(line)
            }
            line.children.add(child)
            line.alreadyOccupyWidth += child.measuredWidth
        }
        // Heights are computed only after every child has been placed in a line.
        lines.forEach { it.calculateHeight() }
        var totalHeight = 0
        lines.forEach { totalHeight += it.maxChildHeight }

        // The width is kept, while the height becomes the summed line heights whatever the height
        // spec was.
        setMeasuredDimension(measuredWidth, totalHeight)
    }

    /**
     * Positions are relative to this view, and the l/t/r/b arguments are not used. Each child is
     * top-aligned in its line, and lines are stacked by their tallest child.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        lines.forEach { line ->
            var left = 0
            line.children.forEach { child ->
                child.layout(
                    left,
                    top,
                    left + child.measuredWidth,
                    top + child.measuredHeight
                )
                left += child.measuredWidth
            }
            top += line.maxChildHeight
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return BlockLayoutParams(this.context, attrs)
    }

    class Line {
        var children: MutableList<View> = ArrayList()
        var maxChildHeight = 0
        var alreadyOccupyWidth = 0

        /**
         * The running maximum starts at 0 on a fresh Line; it is called once per line after the
         * line is filled.
         */
        fun calculateHeight() {
            children.forEach { child -> maxChildHeight = max(maxChildHeight, child.measuredHeight) }
        }
    }

}
