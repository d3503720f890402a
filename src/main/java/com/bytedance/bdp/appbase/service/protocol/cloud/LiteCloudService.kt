package com.bytedance.bdp.appbase.service.protocol.cloud

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The cloud service that a request asking for it ("useCloud") goes through: the headers that it
 * adds to such a request.
 */
abstract class LiteCloudService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    abstract fun getRequestHeader(): Map<String, String>
}
