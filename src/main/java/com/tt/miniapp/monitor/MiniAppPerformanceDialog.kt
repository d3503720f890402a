package com.tt.miniapp.monitor

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The developer's performance panel of a mini-app, as the mini-app module's fetcher names it.
 * Nothing in this build opens it.
 */
class MiniAppPerformanceDialog(context: MiniAppContext) : ContextService<MiniAppContext>(context)
