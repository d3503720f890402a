package com.tt.miniapp.broadcast

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/** The system broadcasts that a running mini-app listens to, from its creation on. */
abstract class AppbrandBroadcastService(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    abstract fun onAppCreate()
}
