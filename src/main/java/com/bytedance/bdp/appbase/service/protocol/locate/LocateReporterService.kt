package com.bytedance.bdp.appbase.service.protocol.locate

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The mini-app's location reporter. */
abstract class LocateReporterService(context: BdpAppContext) : ContextService<BdpAppContext>(context)
