/*
 * Default implementation that always returns null, so no bottom bar is created whatever the
 * arguments.
 */
package com.bytedance.bdp.app.miniapp.bdpservice.bottom.bar

import android.content.Context

import com.bytedance.bdp.appbase.context.BdpAppContext

class BdpBottomBarServiceImpl : BdpBottomBarService {
    override fun createBottomBar(appContext: BdpAppContext, context: Context, pageUrl: String, gid: Long, tag: String): BdpBottomBar? {
        return null
    }
}
