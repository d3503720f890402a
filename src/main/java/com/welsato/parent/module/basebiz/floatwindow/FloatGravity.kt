/*
 * Names nine floating-window placements: the four corners, the center, and the middle of each
 * edge, with a nullable companion field.
 */
package com.welsato.parent.module.basebiz.floatwindow

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 控制悬浮窗位置
 */
enum class FloatGravity {
    START_TOP, START_BOTTOM, END_TOP, END_BOTTOM, CENTER, CENTER_HORIZONTAL_TOP, CENTER_HORIZONTAL_BOTTOM, CENTER_VERTICAL_START, CENTER_VERTICAL_END;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
