package com.bytedance.bdp.appbase.service.protocol.ui

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The app's tab bar: shown or hidden, its style, each item's text and icons, badges and red dots.
 * A callback's failure cause 2 is the handlers' "no tab bar here".
 */
abstract class TabBarService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    abstract fun setTabBarVisibility(visible: Boolean, animation: Boolean, callback: ResultCallback)

    abstract fun setTabBarStyle(color: String?, selectedColor: String?, backgroundColor: String?,
                                borderStyle: String?, callback: ResultCallback)

    abstract fun setTabBarItem(index: Int, text: String?, iconPath: String?, selectedIconPath: String?,
                               callback: ResultCallback)

    abstract fun setTabBarBadge(visible: Boolean, index: Int, text: String?, callback: ResultCallback)

    abstract fun setTabBarRedDotVisibility(index: Int, visible: Boolean, callback: ResultCallback)
}
