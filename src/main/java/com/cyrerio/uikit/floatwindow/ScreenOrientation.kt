/*
 * Screen orientation modes, each described beside its constant.
 */
package com.cyrerio.uikit.floatwindow

enum class ScreenOrientation{
    ORIENTATION_SENSOR,  // 根据重力变化自动旋转屏幕
    ORIENTATION_PORTRAIT, // 竖屏
    ORIENTATION_LANDSCAPE, // 横屏
    ORIENTATION_SENSOR_LANDSCAPE, // 根据重力变化自动旋转屏幕，但是不会180度翻转
    ORIENTATION_SENSOR_PORTRAIT, // 根据重力变化自动旋转屏幕，但是不会180度翻转

}
