package com.tt.miniapp.titlemenu

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.service.IBdpService

/**
 * The host's say over a mini-app's title menu: from the framework's entries it returns those to
 * show, in order.
 */
interface BdpMenuService : IBdpService {
    fun createMenuItems(
        bdpAppContext: BdpAppContext,
        menuItems: MutableList<BdpMenuItem<BdpAppContext>>?
    ): MutableList<BdpMenuItem<BdpAppContext>>
}
