package com.welsato.parent.module.basebiz.runtime.launch

import com.welsato.parent.module.basebiz.init.LaunchTimer as AppLaunchTimer

/** The launch time that HApplication records, and whether the first screen has reported it. */
object LaunchTimer {
    @JvmStatic
    fun getLaunchTime(): Long = AppLaunchTimer.launchStartTime()

    @JvmStatic
    fun isLaunchFlagSet(): Boolean = AppLaunchTimer.isLaunchRecorded()

    /** quick: the first screen started within 200 ms of the launch. */
    @JvmStatic
    fun setLaunchFlag(quick: Boolean) = AppLaunchTimer.recordLaunch(quick)
}
