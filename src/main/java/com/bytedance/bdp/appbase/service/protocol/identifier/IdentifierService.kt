package com.bytedance.bdp.appbase.service.protocol.identifier

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The device's identifiers as a mini-app may ask them, as the mini-app module's fetcher names it.
 * Nothing in this build asks it.
 */
abstract class IdentifierService(context: BdpAppContext) : ContextService<BdpAppContext>(context)
