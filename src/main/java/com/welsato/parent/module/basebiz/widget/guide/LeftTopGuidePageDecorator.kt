/*
 * Lays out a guide step above the target. The tip and button are bottom-anchored and centered,
 * with their bottom margins measured up from screenHeight(), and the line icon sits just right of
 * the target.
 */
package com.welsato.parent.module.basebiz.widget.guide

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.welsato.android.h.parent.R

/**
 * 页面中显示在目标上方、引导线在目标右侧的气泡提示
 */
class LeftTopGuidePageDecorator(
    private val targetViewLocation: IntArray,
    private val targetViewWidth: Int,
    private val targetViewHeight: Int,
    private val highlightPadding: Float
) : GuidePageDecorator {


    override fun getLineIconLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
            // The icon's left edge starts 8dp plus the padding past the target's right edge.
            val marginLeft = targetViewLocation[0] + targetViewWidth + dp2px(8f) + dp2px(highlightPadding)
            // This ends the icon at the target's vertical center, counting from a parent bottom at
            // screenHeight(). Example with height 2000, y 1500 and target height 100: 2000 - 1500
            // - 50 = 450.
            val marginBottom = screenHeight() - targetViewLocation[1] - targetViewHeight / 2
            setMargins(marginLeft, 0, 0, marginBottom)
        }
    }

    override fun getTipViewLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            // Puts the tip's bottom 36dp plus the padding above the target's top edge. The button
            // uses 96dp, so it ends higher, above the tip.
            val marginBottom = screenHeight() - targetViewLocation[1] + dp2px(36f) + dp2px(highlightPadding)
            setMargins(0, 0, 0, marginBottom)
        }
    }

    override fun getButtonViewLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(35f)).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            val marginBottom = screenHeight() - targetViewLocation[1] + dp2px(96f) + dp2px(highlightPadding)
            setMargins(0, 0, 0, marginBottom)
        }
    }

    override fun getLineIconResId(): Int {

        return R.drawable.basebiz_new_user_guide_right_line_icon
    }
}
