package com.tt.miniapp.business.ui

import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TabBarService
import com.tt.miniapp.base.MiniAppContext

/**
 * The app's tab bar. A mini-app's config here (MiniAppConfig) declares no tab bar and its pages
 * are built without one, so each call answers the handlers' "no tab bar here" (cause 2).
 */
class TabBarServiceImpl(appContext: MiniAppContext) : TabBarService(appContext) {

    private fun noTabBar(callback: ResultCallback) {
        callback.onFailed(2, "The current app does not contain a tabbar")
    }

    override fun setTabBarVisibility(visible: Boolean, animation: Boolean, callback: ResultCallback) = noTabBar(callback)

    override fun setTabBarStyle(color: String?, selectedColor: String?, backgroundColor: String?,
                                borderStyle: String?, callback: ResultCallback) = noTabBar(callback)

    override fun setTabBarItem(index: Int, text: String?, iconPath: String?, selectedIconPath: String?,
                               callback: ResultCallback) = noTabBar(callback)

    override fun setTabBarBadge(visible: Boolean, index: Int, text: String?, callback: ResultCallback) = noTabBar(callback)

    override fun setTabBarRedDotVisibility(index: Int, visible: Boolean, callback: ResultCallback) = noTabBar(callback)
}
