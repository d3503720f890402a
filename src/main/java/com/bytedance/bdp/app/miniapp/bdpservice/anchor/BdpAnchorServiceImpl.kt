/*
 * Default implementation that returns no anchor configuration for any app context.
 */
package com.bytedance.bdp.app.miniapp.bdpservice.anchor

import com.bytedance.bdp.appbase.context.BdpAppContext

class BdpAnchorServiceImpl : BdpAnchorService {

    override fun getAnchorConfig(appContext: BdpAppContext): BdpAnchorConfig? {
        return null
    }
}
