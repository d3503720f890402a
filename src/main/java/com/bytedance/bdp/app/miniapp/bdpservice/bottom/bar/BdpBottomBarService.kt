package com.bytedance.bdp.app.miniapp.bdpservice.bottom.bar

import android.content.Context
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.service.IBdpService

/**
 * The host's bar under a mini-app's page; null when the host shows none there.
 */
interface BdpBottomBarService : IBdpService {
    fun createBottomBar(appContext: BdpAppContext, context: Context, pageUrl: String, gid: Long, tag: String): BdpBottomBar?
}
