/*
 * Callbacks a title bar uses to report button clicks and height changes.
 */
package com.bytedance.bdp.appbase.uicomponents.titlebar

interface AppTitleBarActionListener {
    fun onTitleBarBackClick()
    fun onTitleBarHomeClick()
    fun onTitleBarCapsuleClose()
    fun onTitleBarMoreClick()
    fun onTitleBarHeightChange(height: Int)
}
