package com.bytedance.bdp.app.miniapp.bdpservice

import com.bytedance.bdp.bdpbase.service.IBdpService

/**
 * What the host adds to the mini-app framework.
 */
interface BdpMiniAppService : IBdpService {
    /** Runs the host's own set-up for mini-apps, then calls back. */
    fun initMiniApp(onInited: () -> Unit)

    /** Whether the framework's init warms an empty process for the next launch. */
    fun preloadEmptyProcessOnInit(): Boolean
}
