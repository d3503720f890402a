package com.tt.miniapp.preload

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The preloading of a running mini-app's own resources, as the mini-app module's fetcher names it.
 * Nothing in this build asks it to preload (the main process's MiniAppPreloadManager warms contexts).
 */
class PreloadManager(context: MiniAppContext) : ContextService<MiniAppContext>(context)
