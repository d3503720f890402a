package com.bytedance.bdp.appbase.service.protocol.locate

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The report of where a mini-app was located, as the mini-app module's fetcher names it. Nothing in
 * this build reports through it.
 */
abstract class LocateReporterService(context: BdpAppContext) : ContextService<BdpAppContext>(context)
