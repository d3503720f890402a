package com.tt.miniapp.monitor

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The mini-app's performance dialog. */
class MiniAppPerformanceDialog(context: BdpAppContext) : ContextService<BdpAppContext>(context)
