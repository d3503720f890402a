/*
 * Lays children out in rows. A narrow child may share a row with the next narrow child, while a
 * child wider than half the available width takes a row alone. onMeasure sorts each child into an
 * Entry in lineEntries and sums the row heights. onLayout then walks those same entries in child
 * order to place the children, so it relies on the latest measure matching the current children.
 * Children must carry MarginLayoutParams, which the layout-param overrides enforce.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welsato.parent.module.practicerecommend.R

/**
 * className: ResultListLayout
 */
class ResultListLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Both spacings come from XML attributes and default to 0. horizontalSpacing is the left inset
     * of every child, and both spacings count toward a child's occupied width.
     */
    private var horizontalSpacing: Int = 0
    private var verticalSpacing: Int = 0
    /**
     * Holds one Entry per child in child order and is rebuilt on every measure.
     */
    private val lineEntries = mutableListOf<Entry>()

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.OralResultLayout)
        horizontalSpacing = array.getDimensionPixelSize(R.styleable.OralResultLayout_practicerecommend_horizontalSpacing, 0)
        verticalSpacing = array.getDimensionPixelSize(R.styleable.OralResultLayout_practicerecommend_verticalSpacing, 0)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        lineEntries.clear()
        val maxAvailableWidth = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // Children may use the full width minus both spacings, under the parent's width mode.
        val childWidthMeasure =
                MeasureSpec.makeMeasureSpec(maxAvailableWidth - horizontalSpacing - verticalSpacing, widthMode)
        // Example: with 600px available the threshold is 300. With 20px spacings, a child measured
        // 240 occupies 280 and can pair, while one measured 270 occupies 310 and gets its own row.
        val maxLeadingExpectWidth = maxAvailableWidth / 2
        (0 until childCount).forEach { index ->
            val child = getChildAt(index)
            measureChild(child, childWidthMeasure, heightMeasureSpec)
            val layoutParams = child.layoutParams as MarginLayoutParams
            val actualChildrenWidth = horizontalSpacing + child.measuredWidth + verticalSpacing
            val actualChildrenHeight = layoutParams.topMargin + child.measuredHeight + layoutParams.bottomMargin
            if (actualChildrenWidth > maxLeadingExpectWidth) {
                val newLine = if (index == 0) 0 else lineEntries.last().line + 1
                lineEntries.add(Entry(newLine, true, actualChildrenHeight, true))
            } else {
                // A narrow child starts a new row after a single row or a completed pair. It joins
                // the current row as second when the previous entry is an unpaired first.
                val entry = if (index == 0) Entry(0, true, actualChildrenHeight, false)
                else {
                    val lastEntry = lineEntries.last()
                    if (lastEntry.isSingle) Entry(lastEntry.line + 1, true, actualChildrenHeight, false)
                    else if (lastEntry.isFirst) Entry(lastEntry.line, false, actualChildrenHeight, false)
                    else Entry(lastEntry.line + 1, true, actualChildrenHeight, false)
                }
                lineEntries.add(entry)
            }
        }
        // Each row adds the taller child of a pair, or the single child's height. Second entries
        // add nothing because they were counted with their first. Example: narrow A 50, narrow B
        // 60, wide C 40 and narrow D 50 form rows A+B, C and D, giving 60+40+50 = 150.
        var totalHeight = 0
        val lastIndex = lineEntries.lastIndex
        for (index in 0..lastIndex) {
            val entry = lineEntries[index]
            if (entry.isSingle) totalHeight += entry.height
            else if (entry.isFirst) totalHeight += if (index + 1 <= lastIndex && !lineEntries[index + 1].isSingle) {
                maxOf(entry.height, lineEntries[index + 1].height)
            } else {
                entry.height
            }
        }
        // Width is always the spec size, whatever the mode. Height is the summed rows and ignores
        // the height spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), totalHeight)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams {
        // Margins are copied only from MarginLayoutParams. Other params keep just their width and
        // height.
        return if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)
    }

    /**
     * Keeps every child on MarginLayoutParams, which the casts in measuring and layout depend on.
     */
    override fun checkLayoutParams(p: LayoutParams?): Boolean {
        return p is MarginLayoutParams
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var index = 0
        val childCount = childCount
        // A second child is placed together with its leading child and then skipped by advancing
        // index. top then moves to the lowest bottom in the row, including bottom margin.
        while (index < childCount) {
            val entry = lineEntries[index]
            val child = getChildAt(index)
            when {
                entry.isSingle -> top = layoutSingleChild(child, top)
                entry.isFirst -> {
                    var height = layoutLeadingChild(child, top)
                    val nextIndex = index + 1
                    if (nextIndex < childCount) {
                        val next = lineEntries[nextIndex]
                        if (!next.isSingle) {
                            val secondChild = getChildAt(nextIndex)
                            height = maxOf(height, layoutCenteredChild(secondChild, top))
                            index = nextIndex
                        }
                    }
                    top = height
                }
            }
            index++
        }
    }

    /**
     * Returns the child's bottom plus its bottom margin, which becomes the next row's top.
     */
    private fun layoutSingleChild(view: View, top: Int): Int {
        val layoutParams = view.layoutParams as MarginLayoutParams
        val l = horizontalSpacing
        val t = top + layoutParams.topMargin
        val r = l + view.measuredWidth
        val b = t + view.measuredHeight
        view.layout(l, t, r, b)
        return b + layoutParams.bottomMargin
    }

    private fun layoutLeadingChild(view: View, top: Int): Int {
        val layoutParams = view.layoutParams as MarginLayoutParams
        val l = horizontalSpacing
        val t = top + layoutParams.topMargin
        val r = l + view.measuredWidth
        val b = t + view.measuredHeight
        view.layout(l, t, r, b)
        return b + layoutParams.bottomMargin
    }

    /**
     * Starts at the horizontal middle plus horizontalSpacing, so the second child of a row begins
     * right of center.
     */
    private fun layoutCenteredChild(view: View, top: Int): Int {
        val horizontalCenter = measuredWidth / 2
        val layoutParams = view.layoutParams as MarginLayoutParams
        val l = horizontalCenter + horizontalSpacing
        val t = top + layoutParams.topMargin
        val r = l + view.measuredWidth
        val b = t + view.measuredHeight
        view.layout(l, t, r, b)
        return b + layoutParams.bottomMargin
    }

    /**
     * line is the row number and height includes vertical margins. isFirst marks the child that
     * starts a row, and isSingle marks one that fills its row alone.
     */
    private data class Entry(val line: Int, val isFirst: Boolean, val height: Int, val isSingle: Boolean)
}
