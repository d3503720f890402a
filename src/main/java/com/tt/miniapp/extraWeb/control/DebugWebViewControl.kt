package com.tt.miniapp.extraWeb.control

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/**
 * The developer's console (vConsole) web view of a mini-app: whether it is on, and the id of its
 * web view, to which the page's errors go while it is. Nothing in this build turns it on.
 */
class DebugWebViewControl(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    @Volatile
    var isVConsoleSwitchOn: Boolean = false

    @Volatile
    var vConsoleWebViewId: Int = 0
}
