/*
 * Lays out a guide step below the target, with the line icon placed against the target's left
 * side. The icon is right-anchored, while the tip and button are centered horizontally under the
 * target.
 */
package com.welsato.parent.module.basebiz.widget.guide

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.welsato.android.h.parent.R

/**
 * 页面中显示在目标下方、引导线在目标左侧的气泡提示
 */
class LeftBottomGuidePageDecorator(
    private val targetViewLocation: IntArray,
    private val targetViewWidth: Int,
    private val targetViewHeight: Int,
    private val highlightPadding: Float
) : GuidePageDecorator {


    override fun getLineIconLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END
            // This value is applied as the right margin. With END gravity it puts the icon's right
            // edge 8dp plus the padding left of the target's left x. Example with width 1080, x
            // 700, density 2 and padding 0: 1080 - 700 + 16 = 396.
            val marginLeft = screenWidth() - targetViewLocation[0] + dp2px(8f) + dp2px(highlightPadding)
            // The icon's top starts at the target's vertical center.
            val marginTop = targetViewLocation[1] +  targetViewHeight / 2
            setMargins(0, marginTop, marginLeft, 0)
        }
    }

    override fun getTipViewLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            val marginTop = targetViewLocation[1] + targetViewHeight + dp2px(36f) + dp2px(highlightPadding)
            setMargins(0, marginTop, 0, 0)
        }
    }

    override fun getButtonViewLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(35f)).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            val marginTop = targetViewLocation[1] + targetViewHeight + dp2px(96f) + dp2px(highlightPadding)
            setMargins(0, marginTop, 0, 0)
        }
    }

    override fun getLineIconResId(): Int {

        return R.drawable.basebiz_new_user_guide_left_line_icon
    }
}
