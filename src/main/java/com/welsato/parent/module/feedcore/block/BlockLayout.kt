/*
 * Stacks its visible children top to bottom, each measured exactly at the parent width minus its
 * side margins. Before addBlocks and after removeAllViews it can report a fixed placeholder height
 * from the feedcore_fixed_height attribute instead of measuring children. Measure sums child
 * heights plus vertical margins, and layout places children in the same order, skipping GONE ones.
 */
package com.welsato.parent.module.feedcore.block

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.welsato.parent.module.feedcore.R

/**
 * 垂直放置多个constrained box view
 */
class BlockLayout : ViewGroup {

    /**
     * True before addBlocks and after removeAllViews; only together with a positive fixedHeight
     * does it switch measuring to the placeholder size.
     */
    private var blockMode = true
    /**
     * Placeholder height in pixels; 0, the default and the value when no attributes are given,
     * means children are always measured.
     */
    private var fixedHeight: Int = 0

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, set: AttributeSet?) {
        if (set != null) {
            val a = context.obtainStyledAttributes(set, R.styleable.BlockLayout)
            fixedHeight = a.getDimensionPixelSize(R.styleable.BlockLayout_feedcore_fixed_height, 0)
            a.recycle()
        }
    }

    /**
     * Children inflated from XML get margin params, which onMeasure and onLayout depend on because
     * they cast to MarginLayoutParams.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (blockMode && fixedHeight > 0) {
            // 尚未添加block view时，使用属性中设定的固定高度
            val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(parentWidth, fixedHeight)
        } else {
            val wMeasureSpec = MeasureSpec.getSize(widthMeasureSpec)
            var height = 0
            (0 until childCount).forEach { i ->
                val child = getChildAt(i)
                if (child.visibility != GONE) {
                    val params = child.layoutParams as MarginLayoutParams
                    val w = wMeasureSpec - params.leftMargin - params.rightMargin
                    // Example: width 1080 with margins 16 and 16 measures the child exactly 1064
                    // wide with unconstrained height; a 200px child with 8 and 8 vertical margins
                    // adds 216.
                    measureChild(child, MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    height += child.measuredHeight + params.topMargin + params.bottomMargin
                }
            }
            setMeasuredDimension(wMeasureSpec, height)
        }
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        (0 until childCount).forEach { i ->
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                val params = child.layoutParams as MarginLayoutParams
                val w = child.measuredWidth
                val h = child.measuredHeight
                // Positions are relative to this view and ignore l and t; each child starts right
                // after the previous child's bottom margin.
                child.layout(params.leftMargin, top + params.topMargin, params.leftMargin + w, top + params.topMargin + h)
                top += child.measuredHeight + params.topMargin + params.bottomMargin
            }
        }
    }

    /**
     * 将多个block view往一个blockLayout里加
     */
    fun addBlocks(blockViews: List<View>) {
        // Each view must already carry MarginLayoutParams; views are appended without a layout
        // request each, and one requestLayout follows.
        blockViews.forEach { view ->
            addViewInLayout(view, -1, view.layoutParams, true)
        }
        blockMode = false
        requestLayout()
    }

    override fun removeAllViews() {
        blockMode = true
        super.removeAllViews()
    }
}
