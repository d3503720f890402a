package com.tt.miniapp.preload

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/** The mini-app's preload manager. */
class PreloadManager(context: BdpAppContext) : ContextService<BdpAppContext>(context)
