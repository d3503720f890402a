package com.tt.miniapp.ad.context

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The ads of a running mini-app, as the mini-app module's fetcher names it. Nothing in this build
 * asks it (the ad API goes through AdApiServiceImpl).
 */
class AdContextService(context: MiniAppContext) : ContextService<MiniAppContext>(context)
