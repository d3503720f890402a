/*
 * Caps the size that a LinearLayout is measured with, so a caller can set a maximum width and
 * height at runtime that take effect on the next layout pass.
 */
package com.bytedance.bdp.appbase.auth.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 限制最大宽高的 LinearLayout，最大宽/高不大于 0 时不做限制
 * */
class MaxWHLinearLayout : LinearLayout {
    private var mMaxWidth: Int = 0
    private var mMaxHeight: Int = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    fun setMaxWidthAndHeight(maxWidth: Int, maxHeight: Int) {
        mMaxWidth = maxWidth
        mMaxHeight = maxHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Only the size is clamped and the original mode is kept. With a max width of 600, an
        // AT_MOST 1080 spec measures as AT_MOST 600 and an EXACTLY 1080 spec becomes EXACTLY 600.
        // A max of zero or below leaves the spec untouched.
        widthSize = if (mMaxWidth > 0 && widthSize > mMaxWidth) mMaxWidth else widthSize
        heightSize = if (mMaxHeight > 0 && heightSize > mMaxHeight) mMaxHeight else heightSize

        val widthSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode)
        val heightSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode)
        super.onMeasure(widthSpec, heightSpec)
    }
}
