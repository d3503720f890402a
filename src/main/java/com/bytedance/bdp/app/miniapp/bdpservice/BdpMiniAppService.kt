package com.bytedance.bdp.app.miniapp.bdpservice

import android.content.Context
import com.bytedance.bdp.bdpbase.service.IBdpService

/**
 * What the host adds to the mini-app framework.
 */
interface BdpMiniAppService : IBdpService {
    /** Runs the host's own set-up for mini-apps, then calls back. */
    fun initMiniApp(onInited: () -> Unit)

    /** Whether the framework's init warms an empty process for the next launch. */
    fun preloadEmptyProcessOnInit(): Boolean

    /** Shows the host's own page for a switched-off kind of mini-app; false when it has none. */
    fun handleAppDisablePage(context: Context, schema: String?): Boolean

    /** Whether the host makes the user log in before a mini-app opens. */
    fun forceLoginBeforeOpenMiniApp(): Boolean
}
