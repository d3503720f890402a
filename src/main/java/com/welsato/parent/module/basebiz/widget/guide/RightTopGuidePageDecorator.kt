/*
 * Computes where the pieces of a guide overlay go when the highlighted view sits at the top right.
 * Here every params object anchors to the bottom, or to the bottom and end, so the margins are
 * distances from the bottom and right edges of the screen. The line icon goes to the left of the
 * target, and the tip and button are centred above it.
 */
package com.welsato.parent.module.basebiz.widget.guide

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.welsato.android.h.parent.R

/**
 * @Description 右上使用指南区域控件显示装饰器
 */
class RightTopGuidePageDecorator(
    /**[targetViewLocation]高亮控件位置集合笛卡儿左上角(x, y)*/
    private val targetViewLocation: IntArray,
    /**[targetViewWidth]高亮控件宽*/
    private val targetViewWidth: Int,
    /**[targetViewHeight]高亮控件高*/
    private val targetViewHeight: Int,
    /**[highlightPadding]高亮区域"上padding和左padding"*/
    private val highlightPadding: Float
) : GuidePageDecorator {

    override fun getLineIconLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        // The right margin is screenWidth() minus the target's x, plus the offsets, so the icon's
        // right edge ends dp2px(8F) plus the padding left of the target's left edge. The bottom
        // margin lifts the icon's bottom to the target's vertical middle. For example, with a
        // screen height of 2000, y = 1500 and a height of 40, the bottom margin is 480.
        layoutParams.setMargins(
            0, 0,
            (screenWidth() - targetViewLocation[0] + dp2px(8F) + dp2px(highlightPadding)),
            (screenHeight() - targetViewLocation[1] - targetViewHeight / 2)
        )
        return layoutParams
    }

    override fun getTipViewLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // The bottom margin is screenHeight() minus the target's top, plus dp2px(36F) and the
        // padding, so the tip's bottom sits that far above the target's top.
        layoutParams.setMargins(
            0, 0, 0,
            (screenHeight() - targetViewLocation[1] + dp2px(36F) + dp2px(highlightPadding))
        )
        return layoutParams
    }

    override fun getButtonViewLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(35F))
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // The button uses an offset of 96 where the tip uses 36, so the button sits 60 units
        // higher and the two stay stacked above the target.
        layoutParams.setMargins(
            0, 0, 0,
            (screenHeight() - targetViewLocation[1] + dp2px(96F) + dp2px(highlightPadding))
        )
        return layoutParams
    }

    override fun getLineIconResId(): Int {
        return R.drawable.basebiz_new_user_guide_mirror_line_icon
    }
}
