package com.bytedance.bdp.app.miniapp.business.debug.contextservice

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The mini-app's debug switches. */
class SwitchManager(context: BdpAppContext) : ContextService<BdpAppContext>(context)
