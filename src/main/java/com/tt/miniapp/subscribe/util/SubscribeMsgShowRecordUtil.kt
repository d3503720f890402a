package com.tt.miniapp.subscribe.util

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The record of subscription dialogs shown, as the mini-app module's fetcher names it. Nothing in
 * this build reads it (SubscribeMsgService keeps the show limits).
 */
class SubscribeMsgShowRecordUtil(context: MiniAppContext) : ContextService<MiniAppContext>(context)
