/*
 * Places its items in a grid whose rows are runs of columnNumber items in child order. Measuring
 * gives every cell one width: the content width shared out less the spacing, or, when the width is
 * unspecified, the widest item. Each row is as tall as its tallest cell. layoutContent works the
 * cell width out again from the final width and places each row under the one before it.
 */
package com.welsato.parent.module.commonui.uibase.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Lays its items out in rows of [columnNumber] columns of equal width, with the divider's
 * horizontal spacing between columns and its vertical spacing between rows.
 */
open class ColumnLayout : WidgetLayout {

    var columnNumber: Int = 1
        set(value) {
            // Values below 1 become 1, so columnWidth never divides by zero.
            val number = maxOf(1, value)
            if (field != number) {
                field = number
                requestLayout()
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * For example, a content width of 320, a spacing of 8 and 3 columns give (320 - 16) / 3 = 101,
     * and the remainder of 1 is dropped. A spacing wider than the content gives 0.
     */
    private fun columnWidth(contentWidth: Int): Int =
        maxOf(0, (contentWidth - borderDivider.horizontalSpacing * (columnNumber - 1)) / columnNumber)

    override fun measureContent(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val items = itemViews()
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val contentWidth = MeasureSpec.getSize(widthMeasureSpec) - horizontalInsets
        var widest = 0
        // With no width limit, every item is first measured freely to find the widest. The items
        // are then measured again at exactly that width in measureCell.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            items.forEach {
                measureChildWithMargins(it, widthMeasureSpec, horizontalInsets, heightMeasureSpec, verticalInsets)
                val lp = it.layoutParams as MarginLayoutParams
                widest = maxOf(widest, it.measuredWidth + lp.leftMargin + lp.rightMargin)
            }
        }
        val cellWidth = if (widthMode == MeasureSpec.UNSPECIFIED) widest else columnWidth(contentWidth)
        var height = 0
        items.chunked(columnNumber).forEachIndexed { row, cells ->
            var rowHeight = 0
            cells.forEach { measureCell(it, cellWidth, heightMeasureSpec); rowHeight = maxOf(rowHeight, cellHeight(it)) }
            // The vertical spacing is added before each row but the first.
            height += rowHeight + if (row > 0) borderDivider.verticalSpacing else 0
        }
        // For example, cells of 100, 3 columns, a spacing of 8 and no insets give 316. With a
        // fixed width, integer division can leave this a little below the spec, and resolveSize
        // then settles it.
        val width = cellWidth * columnNumber + borderDivider.horizontalSpacing * (columnNumber - 1) + horizontalInsets
        setMeasuredDimension(
            resolveSize(maxOf(width, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(height + verticalInsets, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    private fun measureCell(child: View, cellWidth: Int, heightMeasureSpec: Int) {
        val lp = child.layoutParams as MarginLayoutParams
        val childWidth = maxOf(0, cellWidth - lp.leftMargin - lp.rightMargin)
        val widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
        // The height comes from the parent's spec less the insets and the margins, and does not
        // shrink for the rows above.
        val heightSpec = getChildMeasureSpec(heightMeasureSpec, verticalInsets + lp.topMargin + lp.bottomMargin, lp.height)
        child.measure(widthSpec, heightSpec)
    }

    private fun cellHeight(child: View): Int {
        val lp = child.layoutParams as MarginLayoutParams
        return child.measuredHeight + lp.topMargin + lp.bottomMargin
    }

    override fun layoutContent(l: Int, t: Int, r: Int, b: Int) {
        val cellWidth = columnWidth(r - l - horizontalInsets)
        val left = paddingLeft + borderDivider.contentMarginLeft
        var top = paddingTop + borderDivider.contentMarginTop
        itemViews().chunked(columnNumber).forEach { cells ->
            var rowHeight = 0
            cells.forEachIndexed { column, child ->
                val lp = child.layoutParams as MarginLayoutParams
                // Each item sits at the left of its cell, after its left margin, at its measured
                // width. LayoutParams.gravity is not read here.
                val x = left + column * (cellWidth + borderDivider.horizontalSpacing) + lp.leftMargin
                val y = top + lp.topMargin
                child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
                rowHeight = maxOf(rowHeight, cellHeight(child))
            }
            // The next row starts below the tallest cell of this row plus the vertical spacing.
            top += rowHeight + borderDivider.verticalSpacing
        }
    }
}
