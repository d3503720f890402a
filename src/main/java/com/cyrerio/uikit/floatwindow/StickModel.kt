package com.cyrerio.uikit.floatwindow

/**
 *  悬浮窗之 贴边模式枚举
 */
enum class StickModel{
    /**
     * With NONE, DragView sets a restored position directly instead of going through touchHelper.
     */
    NONE,  // 无
    LEFT, // 吸附左边
    RIGHT, // 吸附右边
    TOP, // 吸附顶部
    BOTTOM, // 吸附底部
    HORIZONTAL_AUTO, // 自动水平吸附(左右)
    VERTICAL_AUTO, // 自动垂直吸附(上下)
    AUTO, // 自动四角吸附
}
