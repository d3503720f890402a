/*
 * Computes where the pieces of a guide overlay go when the highlighted view sits near the top.
 * Each element is centred horizontally and anchored to the bottom, and each is pushed up to end
 * above the target's top edge. From lowest to highest they are the line icon, the tip and the
 * button, spaced by the dp offsets 4, 56 and 116 plus the highlight padding.
 */
package com.welsato.parent.module.basebiz.widget.guide

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.welsato.android.h.parent.R

/**
 * @Description 头部高亮控件显示装饰器
 */
class TopGuidePageDecorator(
    /**高亮控件位置集合[targetViewLocation]笛卡儿左上角(x, y)*/
    private val targetViewLocation: IntArray,
    /**高亮控件宽[targetViewWidth]*/
    private val targetViewWidth: Int,
    /**高亮控件高[targetViewHeight]*/
    private val targetViewHeight: Int,
    /**高亮区域"上padding和左padding"[highlightPadding]*/
    private val highlightPadding: Float
) : GuidePageDecorator {

    override fun getLineIconLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // For a screen height of 2000 and a target top of 1500, the bottom margin is 500 plus
        // dp2px(4F) plus the padding, so the icon's bottom ends just above the target.
        layoutParams.setMargins(
            0, 0, 0,
            (screenHeight() - targetViewLocation[1] + dp2px(4F) + dp2px(highlightPadding))
        )
        return layoutParams
    }

    override fun getTipViewLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // The 56 offset leaves room for the line icon between the target and the tip.
        layoutParams.setMargins(
            0,
            0,
            0,
            (screenHeight() - targetViewLocation[1] + dp2px(56F) + dp2px(highlightPadding))
        )
        return layoutParams
    }

    override fun getButtonViewLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(35F))
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        // With an offset of 116, the button's bottom sits 60 units above the tip's bottom.
        layoutParams.setMargins(
            0, 0, 0,
            (screenHeight() - targetViewLocation[1] + dp2px(116F) + dp2px(highlightPadding))
        )
        return layoutParams
    }

    override fun getLineIconResId(): Int {
        return R.drawable.basebiz_new_user_guide_right_line_icon
    }
}
