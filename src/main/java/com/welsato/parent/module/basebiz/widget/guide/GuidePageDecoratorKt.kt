/*
 * Screen-size and unit helpers that every decorator uses to turn dp offsets and target coordinates
 * into margins.
 */
package com.welsato.parent.module.basebiz.widget.guide

import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.ui.utils.UIUtils

fun screenHeight(): Int {
    // The !! throws if no activity is current.
    return UIUtils.getRealScreenHeight(ActivityManager.getInstance().currentActivity!!)
}

fun screenWidth(): Int {
    return UIUtils.getWindowWidth(NCAppContext.getAppContext())
}


fun dp2px(dp: Float): Int {
    return UIUtils.dp2px(NCAppContext.getAppContext(), dp).toInt()
}
