package com.tt.miniapp.guide

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The guide that asks the user, as the app is left, to come back to it later. A back press that
 * the guide takes closes the guide instead of the app; no guide is shown in this build, so each
 * back press goes on to the exit.
 */
class ReenterGuideHelper(context: MiniAppContext) : ContextService<MiniAppContext>(context) {

    fun onBackPressed(exitType: Int): Boolean = false
}
