package com.tt.miniapp.business.ui

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The state of the mini-app's title bar: whether the left (back or home) icon and the right
 * capsule show. Pages read it when they build their bar.
 */
class BdpTitleBarService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    data class State(val leftIconVisible: Boolean, val rightViewVisible: Boolean)

    var state: State = State(leftIconVisible = true, rightViewVisible = true)
}
