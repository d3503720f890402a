package com.cyrerio.uikit.floatwindow

/**
 * 悬浮窗 之 初始停靠位置枚举
 */
enum class FloatGravity{
    /**
     * START and END mean left and right here; the position math does not flip for RTL.
     */
    START_TOP,
    START_BOTTOM,
    END_TOP,
    END_BOTTOM,
    CENTER, // 居中
    CENTER_HORIZONTAL_TOP, // 水平居中，顶部
    CENTER_HORIZONTAL_BOTTOM, // 水平居中，底部
    CENTER_VERTICAL_START, // 垂直居中，偏起点(左端)
    CENTER_VERTICAL_END, // 垂直居中，偏终点(右端)

}
