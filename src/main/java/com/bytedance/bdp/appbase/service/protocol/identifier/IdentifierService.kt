package com.bytedance.bdp.appbase.service.protocol.identifier

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The mini-app's identifier service. */
abstract class IdentifierService(context: BdpAppContext) : ContextService<BdpAppContext>(context)
