/*
 * Positions the guide's line icon, tip and button in one horizontally centered column below the
 * highlighted target. Each top margin is counted from the target's bottom edge (y plus height)
 * plus the highlight padding.
 */
package com.welsato.parent.module.basebiz.widget.guide

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.welsato.android.h.parent.R

/**
 * 页面中显示在下面的气泡提示
 */
class BottomGuidePageDecorator(
    private val targetViewLocation: IntArray,
    private val targetViewWidth: Int,
    private val targetViewHeight: Int,
    private val highlightPadding: Float
) : GuidePageDecorator {


    override fun getLineIconLayoutParams(): FrameLayout.LayoutParams {

        return FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            // Example at density 2 with target y 300, height 100 and padding 8dp: 300 + 100 + 8 +
            // 16 gives a 424px top margin.
            val marginTop = targetViewLocation[1] + targetViewHeight + dp2px(4f) + dp2px(highlightPadding)
            setMargins(0, marginTop, 0, 0)
        }
    }

    override fun getTipViewLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            // Offsets of 4dp, 56dp and 116dp stack the icon, tip and button in that order below
            // the target.
            val marginTop = targetViewLocation[1] + targetViewHeight + dp2px(56f) + dp2px(highlightPadding)
            setMargins(0, marginTop, 0, 0)
        }
    }

    override fun getButtonViewLayoutParams(): FrameLayout.LayoutParams {
        // Width wraps content but height is fixed at 35dp, converted with dp2px.
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(35f)).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            val marginTop = targetViewLocation[1] + targetViewHeight + dp2px(116f) + dp2px(highlightPadding)
            setMargins(0, marginTop, 0, 0)
        }
    }

    override fun getLineIconResId(): Int {

        return R.drawable.basebiz_new_user_guide_right_line_icon
    }
}
