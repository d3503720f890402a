package com.tt.miniapp.game

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The mini-game's diversion tool. */
class DiversionTool(context: BdpAppContext) : ContextService<BdpAppContext>(context)
