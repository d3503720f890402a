/*
 * Sets up the call control fragment's floating window: placed at the top end corner below the
 * status bar, draggable, sticking to a horizontal edge, with a callback that sends a tracker
 * event.
 */
package com.welsato.parent.module.rtc.fragment

import com.welsato.common.ui.utils.UIUtils
import com.cyrerio.uikit.floatwindow.FloatGravity
import com.cyrerio.uikit.floatwindow.StickModel
import com.cyrerio.uikit.floatwindow.config.FloatConfig

class DragViewConfigurer(private val fragment: CallControlFragment) : (FloatConfig) -> Unit {
    override fun invoke(config: FloatConfig) {
        // With no attached activity, the config is left unchanged.
        fragment.activity?.let {
            val statusBarHeight = UIUtils.getStatusBarHeight(it)
            config.setMargin(16 to 16)
            config.setOffset(16 to UIUtils.px2dp(it, statusBarHeight) + 68)
            config.setGravity(FloatGravity.END_TOP)
            config.setDragEnable(true)
            config.setStickModel(StickModel.HORIZONTAL_AUTO)
            config.setCallback {
                fragment.tracker.trackFloatWindowEvent()
            }
        }
    }
}
