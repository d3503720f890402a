package com.tt.miniapp.util

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The mini-app's web-view schema helper. */
class WebviewSchemaUtil(context: BdpAppContext) : ContextService<BdpAppContext>(context)
