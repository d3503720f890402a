package com.tt.miniapp.feedback

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The mini-app's feedback upload handler. */
class FeedbackUploadHandler(context: BdpAppContext) : ContextService<BdpAppContext>(context)
