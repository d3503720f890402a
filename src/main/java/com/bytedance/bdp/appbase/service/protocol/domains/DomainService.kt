package com.bytedance.bdp.appbase.service.protocol.domains

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The domains that the app may reach, by use (request, socket, webview, ...), from its meta.
 */
abstract class DomainService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    abstract fun getDomainMap(): Map<String, List<String>?>?
}
