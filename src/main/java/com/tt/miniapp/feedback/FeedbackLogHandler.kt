package com.tt.miniapp.feedback

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The mini-app's feedback log handler. */
class FeedbackLogHandler(context: BdpAppContext) : ContextService<BdpAppContext>(context)
