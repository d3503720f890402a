/*
 * Contract for placing a guide step's line icon, tip and button around the target, returned as
 * FrameLayout params.
 */
package com.welsato.parent.module.basebiz.widget.guide

import android.widget.FrameLayout

/**
 * 物料装饰器，指定提示气泡在目标虚线框的位置
 */
interface GuidePageDecorator {

    fun getButtonViewLayoutParams(): FrameLayout.LayoutParams

    fun getLineIconResId(): Int

    fun getLineIconLayoutParams(): FrameLayout.LayoutParams

    fun getTipViewLayoutParams(): FrameLayout.LayoutParams
}
