package com.tt.miniapp.extraWeb.control

import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext

/** The vConsole debug web view of a mini-app: whether its switch is on, and the web view's id. */
class DebugWebViewControl(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    var isVConsoleSwitchOn = false
    var vConsoleWebViewId = 0
}
