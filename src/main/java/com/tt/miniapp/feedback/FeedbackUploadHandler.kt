package com.tt.miniapp.feedback

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The upload of a mini-app's feedback, as the mini-app module's fetcher names it. The feedback
 * screens are not in this build, so nothing is uploaded.
 */
class FeedbackUploadHandler(context: MiniAppContext) : ContextService<MiniAppContext>(context)
