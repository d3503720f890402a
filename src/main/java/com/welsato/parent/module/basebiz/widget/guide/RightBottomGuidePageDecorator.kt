/*
 * Computes where the pieces of a guide overlay go when the highlighted view sits at the bottom
 * right of the screen. Each method builds fresh FrameLayout params from the target's top-left
 * corner, size and highlight padding: the line icon goes right of the target, and the tip and
 * button are centred below it. All offsets are top and left margins, so they count down and across
 * from the overlay's top-left corner.
 */
package com.welsato.parent.module.basebiz.widget.guide

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.welsato.android.h.parent.R

/**
 * @Description 右下的高亮区域控件显示装饰器
 */
class RightBottomGuidePageDecorator(
    /**[targetViewLocation]高亮控件位置集合笛卡儿左上角(x, y)*/
    private val targetViewLocation: IntArray,
    /**[targetViewWidth]高亮控件宽*/
    private val targetViewWidth: Int,
    /**[targetViewHeight]高亮控件高*/
    private val targetViewHeight: Int,
    /**[highlightPadding]高亮区域"上padding和左padding"*/
    private val highlightPadding: Float
) : GuidePageDecorator {

    /**
     * With no gravity set, the icon is placed from the top-left. For a target at (100, 200) that
     * is 50 wide and 40 high, the left margin is 150 plus dp2px(8F) plus the padding, and the top
     * margin is 220, the target's vertical middle.
     */
    override fun getLineIconLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(
            targetViewLocation[0] + targetViewWidth + dp2px(8F) + dp2px(highlightPadding),
            targetViewLocation[1] + targetViewHeight / 2,
            0,
            0
        )
        return layoutParams
    }

    override fun getTipViewLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        // The tip's top starts dp2px(36F) plus the padding below the target's bottom edge.
        layoutParams.setMargins(
            0,
            targetViewLocation[1] + targetViewHeight + dp2px(36F) + dp2px(highlightPadding),
            0,
            0
        )
        return layoutParams
    }

    override fun getButtonViewLayoutParams(): FrameLayout.LayoutParams {
        val layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(35F))
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        // The button uses an offset of 96 where the tip uses 36, so its top sits 60 dp-based units
        // below the tip's top.
        layoutParams.setMargins(
            0,
            targetViewLocation[1] + targetViewHeight + dp2px(96F) + dp2px(highlightPadding),
            0,
            0
        )
        return layoutParams
    }

    override fun getLineIconResId(): Int {
        return R.drawable.basebiz_new_user_guide_right_line_icon
    }
}
