package com.tt.miniapp.locate

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.locate.LocateReporterService

/** The mini-app's LocateReporterService, as the mini-app module's fetcher names it. */
class LocateReporterImpl(context: BdpAppContext) : LocateReporterService(context)
