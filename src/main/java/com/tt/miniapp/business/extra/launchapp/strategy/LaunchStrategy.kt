package com.tt.miniapp.business.extra.launchapp.strategy

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchExternalAppParam
import com.tt.miniapp.business.extra.launchapp.manager.LaunchAppStrategyManager

/**
 * One way of opening another app for a mini-app; installed says whether the app is known to be on
 * the device. The result goes to the callback once.
 */
abstract class LaunchStrategy(
    protected val appContext: BdpAppContext,
    protected val param: LaunchExternalAppParam,
    protected val installed: Boolean
) {
    abstract fun launch(callback: LaunchAppStrategyManager.LaunchResultCallback?)
}
