/*
 * Service contract that returns the anchor configuration for an app context, or null.
 */
package com.bytedance.bdp.app.miniapp.bdpservice.anchor

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.bdpbase.service.IBdpService

interface BdpAnchorService : IBdpService {

    /**
     *  获取锚点配置
     */
    fun getAnchorConfig(appContext: BdpAppContext): BdpAnchorConfig?
}
