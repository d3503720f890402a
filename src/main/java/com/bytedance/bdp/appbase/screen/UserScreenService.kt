package com.bytedance.bdp.appbase.screen

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** Whether the user may record or capture the mini-app's screen. */
abstract class UserScreenService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /** fromDeveloper: the mini-app asked for it through its API, not the host. */
    abstract fun operateUserScreenAbility(enableRecord: Boolean, fromDeveloper: Boolean)
}
