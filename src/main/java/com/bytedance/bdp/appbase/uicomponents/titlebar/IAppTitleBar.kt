/*
 * Lists the operations a page title bar exposes: title text, style, button and capsule visibility,
 * transparency, loading state, radius and background color.
 */
package com.bytedance.bdp.appbase.uicomponents.titlebar

interface IAppTitleBar {
    fun setNavigationBarTitleText(title: String)
    fun setNavigationStyle(style: String)
    fun setCloseBtnStatus(isShown: Boolean)
    fun setHomeBtnStatus(isShown: Boolean)
    fun setNavigationBarTextStyle(style: String)
    fun setNavigationBarTopPadding(topPadding: Int)
    fun setTransparentTitle(style: String)
    fun setNavigationBarAlpha(alpha: Float)
    fun setNavigationBarLoading(visible: Boolean)
    fun updateCapsuleButtonVisible(show: Boolean)
    fun updateStatusBarVisible(show: Boolean)
    fun setTitleVisible(visible: Boolean)
    /**
     * Corner radii are given clockwise, starting from the top left corner.
     */
    fun setTitleBarRadius(leftTopRadius: Float, rightTopRadius: Float, rightBottomRadius: Float, leftBottomRadius: Float)
    fun setNavigationBarBackgroundColor(hexColor: String)
}
