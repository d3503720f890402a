package com.tt.miniapp.subscribe.util

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The record of shown subscribe-message prompts. */
class SubscribeMsgShowRecordUtil(context: BdpAppContext) : ContextService<BdpAppContext>(context)
