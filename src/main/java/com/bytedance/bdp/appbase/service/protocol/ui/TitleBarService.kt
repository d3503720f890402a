package com.bytedance.bdp.appbase.service.protocol.ui

import android.graphics.Rect
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The app's title bar: title, colours, loading mark, home and menu buttons, share menu and the
 * more panel. A callback's failure cause 2 is the handlers' "not supported here".
 */
abstract class TitleBarService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    /** The menu button's bounds in the page, in dp. */
    abstract val menuButtonBoundingClientRect: Rect

    abstract fun setTitleBarTitle(title: String, callback: ResultCallback)

    abstract fun setNavigationBarColor(frontColor: Int, backgroundColor: Int, callback: ResultCallback)

    abstract fun setNavigationBarLoadingVisibility(visible: Boolean, callback: ResultCallback)

    abstract fun hideHomeButton(callback: ResultCallback)

    abstract fun setMenuButtonVisibility(visible: Boolean)

    abstract fun setShareMenuVisibility(visible: Boolean)

    abstract fun showMorePanel(callback: ResultCallback)
}
