package com.tt.miniapp.locate

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.locate.LocateReporterService

/** The mini-app's location reporter. */
class LocateReporterImpl(context: BdpAppContext) : LocateReporterService(context)
