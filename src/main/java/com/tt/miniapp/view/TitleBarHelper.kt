package com.tt.miniapp.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.bytedance.bdp.appbase.titlebar.BdpTitleBar
import com.bytedance.bdp.appbase.titlebar.BdpTitleBarHelper

/**
 * The title bar of the framework's own screens: a white bar with the screen's title and a back
 * button, below a placeholder as high as the status bar.
 */
object TitleBarHelper {
    @JvmStatic
    fun createTitleBar(activity: Activity, title: String, onBack: (View) -> Unit): BdpTitleBar {
        return BdpTitleBar.create(activity) {
            BdpTitleBar.TitleBarConfig(onClickBack = onBack, onRightViewVisibilityChanged = { it to it })
        }.apply {
            isLightBackground = true
            titleBarBackGroundColor = Color.WHITE
            rightViewVisibility = false
            leftViewState = BdpTitleBar.LeftViewState.BACK
            setTitle(title, false)
            BdpTitleBarHelper.configTitleBarWithHeight(activity, rootView, statusBarContainer)
        }
    }
}
