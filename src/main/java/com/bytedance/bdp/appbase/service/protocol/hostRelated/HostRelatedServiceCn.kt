/*
 * Declares one query, a usage duration returned as a Long, for a context service bound to
 * BdpAppContext.
 */
package com.bytedance.bdp.appbase.service.protocol.hostRelated

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

abstract class HostRelatedServiceCn(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun getUseDuration(): Long
}
