package com.welsato.parent.module.commonui.uibase.layout

import android.content.Context
import android.util.AttributeSet

/**
 * Lays its items out left to right and wraps to a new line when the next one does not fit, with
 * the divider's horizontal spacing between items and its vertical spacing between lines.
 */
open class WrapLayout : WidgetLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /** Places the items in lines within [width]; with [apply] it lays them out there. */
    private fun placeItems(width: Int, apply: Boolean): Pair<Int, Int> {
        val left = paddingLeft + borderDivider.contentMarginLeft
        val top = paddingTop + borderDivider.contentMarginTop
        var x = 0
        var y = 0
        var lineHeight = 0
        var widest = 0
        for (child in itemViews()) {
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            if (x > 0 && x + w > width) {
                x = 0
                y += lineHeight + borderDivider.verticalSpacing
                lineHeight = 0
            }
            if (apply) {
                val cl = left + x + lp.leftMargin
                val ct = top + y + lp.topMargin
                child.layout(cl, ct, cl + child.measuredWidth, ct + child.measuredHeight)
            }
            widest = maxOf(widest, x + w)
            x += w + borderDivider.horizontalSpacing
            lineHeight = maxOf(lineHeight, h)
        }
        return widest to y + lineHeight
    }

    override fun measureContent(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        itemViews().forEach {
            measureChildWithMargins(it, widthMeasureSpec, horizontalInsets, heightMeasureSpec, verticalInsets)
        }
        val available = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            Int.MAX_VALUE
        } else {
            MeasureSpec.getSize(widthMeasureSpec) - horizontalInsets
        }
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
