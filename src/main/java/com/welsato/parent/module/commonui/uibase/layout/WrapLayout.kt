package com.welsato.parent.module.commonui.uibase.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

/**
 * Lays its items out left to right and wraps to a new line when the next one does not fit (and the
 * line holds [eachLineMinItemCount] items), with the divider's horizontal spacing between items and
 * its vertical spacing between lines. With [supportWeight], the items of a one-line layout that
 * have a weight share the width that the others leave; a vertical [gravity] of center puts the
 * items in the middle of their line's height.
 */
open class WrapLayout : WidgetLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    override fun isOrientationHorizontal(): Boolean = true

    override fun isOrientationVertical(): Boolean = false

    private fun widthOf(child: View): Int {
        val lp = child.layoutParams as MarginLayoutParams
        return child.measuredWidth + lp.leftMargin + lp.rightMargin
    }

    private fun heightOf(child: View): Int {
        val lp = child.layoutParams as MarginLayoutParams
        return child.measuredHeight + lp.topMargin + lp.bottomMargin
    }

    /** The items split into lines within [width]. */
    private fun lines(width: Int): List<List<View>> {
        val lines = mutableListOf<MutableList<View>>()
        var x = 0
        for (child in itemViews()) {
            val w = widthOf(child)
            val line = lines.lastOrNull()
            if (line == null || line.size >= eachLineMinItemCount && x + w > width) {
                lines.add(mutableListOf(child))
                x = w + borderDivider.horizontalSpacing
            } else {
                line.add(child)
                x += w + borderDivider.horizontalSpacing
            }
        }
        return lines
    }

    /** Places the items in lines within [width]; with [apply] it lays them out there. */
    private fun placeItems(width: Int, apply: Boolean): Pair<Int, Int> {
        val left = paddingLeft + borderDivider.contentMarginLeft
        val top = paddingTop + borderDivider.contentMarginTop
        val lines = lines(width)
        val centerVertical = (gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL
        val contentHeight = height - verticalInsets
        var y = 0
        var widest = 0
        lines.forEachIndexed { index, line ->
            var lineHeight = line.maxOf { heightOf(it) }
            if (apply && centerVertical && lines.size == 1 && contentHeight > lineHeight) {
                lineHeight = contentHeight
            }
            var x = 0
            for (child in line) {
                if (apply) {
                    val lp = child.layoutParams as MarginLayoutParams
                    val cl = left + x + lp.leftMargin
                    val ct = top + y + lp.topMargin + if (centerVertical) (lineHeight - heightOf(child)) / 2 else 0
                    child.layout(cl, ct, cl + child.measuredWidth, ct + child.measuredHeight)
                }
                x += widthOf(child) + borderDivider.horizontalSpacing
            }
            widest = maxOf(widest, x - borderDivider.horizontalSpacing)
            y += lineHeight + if (index < lines.size - 1) borderDivider.verticalSpacing else 0
        }
        return widest to y
    }

    /** In one line with weight support, the items with a weight share the width the others leave. */
    private fun measureWeights(width: Int, heightMeasureSpec: Int) {
        val items = itemViews()
        val weights = items.sumOf { ((it.layoutParams as? LayoutParams)?.weight ?: 0f).toDouble() }.toFloat()
        if (!supportWeight || weights <= 0f || width == Int.MAX_VALUE || lines(width).size > 1 && items.size > eachLineMinItemCount) {
            return
        }
        val weighted = items.filter { ((it.layoutParams as? LayoutParams)?.weight ?: 0f) > 0f }
        val fixed = items.filter { it !in weighted }.sumOf { widthOf(it) } + borderDivider.horizontalSpacing * (items.size - 1)
        val room = maxOf(0, width - fixed)
        for (child in weighted) {
            val lp = child.layoutParams as LayoutParams
            val w = maxOf(0, (room * lp.weight / weights).toInt() - lp.leftMargin - lp.rightMargin)
            child.measure(
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, verticalInsets + lp.topMargin + lp.bottomMargin, lp.height)
            )
        }
    }

    override fun measureContent(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        itemViews().forEach {
            val lp = it.layoutParams
            if (supportWeight && lp is LayoutParams && lp.weight > 0f && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                // measured at its own width first: the weight gives it the room that is left
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                measureChildWithMargins(it, widthMeasureSpec, horizontalInsets, heightMeasureSpec, verticalInsets)
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                measureChildWithMargins(it, widthMeasureSpec, horizontalInsets, heightMeasureSpec, verticalInsets)
            }
        }
        val available = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            Int.MAX_VALUE
        } else {
            MeasureSpec.getSize(widthMeasureSpec) - horizontalInsets
        }
        measureWeights(available, heightMeasureSpec)
        val (width, height) = placeItems(available, false)
        setMeasuredDimension(
            resolveSize(maxOf(width + horizontalInsets, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(height + verticalInsets, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun layoutContent(l: Int, t: Int, r: Int, b: Int) {
        placeItems(r - l - horizontalInsets, true)
    }
}
