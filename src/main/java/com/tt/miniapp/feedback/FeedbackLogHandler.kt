package com.tt.miniapp.feedback

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The log that a mini-app's feedback collects, as the mini-app module's fetcher names it. The
 * feedback screens are not in this build, so nothing collects it.
 */
class FeedbackLogHandler(context: MiniAppContext) : ContextService<MiniAppContext>(context)
