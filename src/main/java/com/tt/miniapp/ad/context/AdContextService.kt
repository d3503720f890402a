package com.tt.miniapp.ad.context

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The mini-app context's ad service. */
class AdContextService(context: BdpAppContext) : ContextService<BdpAppContext>(context)
