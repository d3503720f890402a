/*
 * Chooses which decorator lays out a guide step by comparing the target's position with the
 * window's horizontal center and bottom. Each later check overrides the direction set by an
 * earlier one, so the center test wins over the left/right and top tests.
 */
package com.welsato.parent.module.basebiz.widget.guide

import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.utils.UIUtils

object GuidePageDecoratorFactory {

    @JvmStatic
    fun create(
        targetViewLocation: IntArray,
        targetViewWidth: Int, targetViewHeight: Int,
        highlightPadding: Float
    ): GuidePageDecorator {

        var direction = NewUserGuideView.Direction.BOTTOM

        val screenWidth = UIUtils.getWindowWidth(NCAppContext.getAppContext())

        val screenCenterX = screenWidth / 2
        // Index 0 is the target's left x. A target whose left edge is exactly at the center is
        // neither left nor right, so it keeps BOTTOM unless the center test changes it.
        val needDrawAtLeft = targetViewLocation[0] < screenCenterX
        if (needDrawAtLeft) {
            direction = NewUserGuideView.Direction.RIGHT_BOTTOM
        }

        val needDrawAtRight = targetViewLocation[0] > screenCenterX
        if (needDrawAtRight) {
            direction = NewUserGuideView.Direction.LEFT_BOTTOM
        }

        // Example with window height 1920, density 2, target y 1700 and height 100: 1700 + 100 +
        // 310 = 2110 > 1920, so the tip goes above.
        val needDrawAtTop = targetViewLocation[1] + targetViewHeight + dp2px(155f) > UIUtils.getWindowHeight(NCAppContext.getAppContext())
        if (needDrawAtTop && needDrawAtLeft) {
            direction = NewUserGuideView.Direction.LEFT_TOP
        }

        if (needDrawAtTop && needDrawAtRight) {
            direction = NewUserGuideView.Direction.RIGHT_TOP
        }

        // The target's center x, using integer halves, must be within 100 pixels of the window
        // center. This 100 is not passed through dp2px.
        val isDrawAtCenter = Math.abs(targetViewLocation[0] + targetViewWidth / 2 - screenCenterX) < 100
        if (isDrawAtCenter) {
            if (needDrawAtTop) {
                direction = NewUserGuideView.Direction.TOP
            } else {
                direction = NewUserGuideView.Direction.BOTTOM
            }
        }


        // Any direction other than the five listed, including BOTTOM, falls back to
        // BottomGuidePageDecorator.
        return when (direction) {
            NewUserGuideView.Direction.RIGHT_BOTTOM -> {
                RightBottomGuidePageDecorator(targetViewLocation,targetViewWidth, targetViewHeight,highlightPadding)
            }
            NewUserGuideView.Direction.LEFT_BOTTOM -> {
                LeftBottomGuidePageDecorator(targetViewLocation,targetViewWidth, targetViewHeight,highlightPadding)
            }
            NewUserGuideView.Direction.TOP -> {
                TopGuidePageDecorator(targetViewLocation,targetViewWidth, targetViewHeight,highlightPadding)
            }
            NewUserGuideView.Direction.LEFT_TOP -> {
                LeftTopGuidePageDecorator(targetViewLocation,targetViewWidth, targetViewHeight,highlightPadding)
            }
            NewUserGuideView.Direction.RIGHT_TOP -> {
                RightTopGuidePageDecorator(targetViewLocation,targetViewWidth, targetViewHeight,highlightPadding)
            }
            else -> {
                BottomGuidePageDecorator(targetViewLocation,targetViewWidth, targetViewHeight,highlightPadding)
            }
        }
    }

}
