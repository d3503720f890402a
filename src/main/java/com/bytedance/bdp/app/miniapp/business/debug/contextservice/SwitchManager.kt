package com.bytedance.bdp.app.miniapp.business.debug.contextservice

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The mini-app's debug switches, as the mini-app module's fetcher names it. Nothing in this build
 * reads a switch, so it holds none.
 */
class SwitchManager(context: MiniAppContext) : ContextService<MiniAppContext>(context)
