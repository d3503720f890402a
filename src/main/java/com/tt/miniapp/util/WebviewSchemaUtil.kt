package com.tt.miniapp.util

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The schemas that a mini-app's web views open, as the mini-app module's fetcher names it. Nothing
 * in this build asks it for one.
 */
class WebviewSchemaUtil(context: MiniAppContext) : ContextService<MiniAppContext>(context)
