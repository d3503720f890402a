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

    companion object {
        /** The schema's toolbar style that asks a game for the back arrow instead of the capsule. */
        const val TOOLBAR_STYLE_BACK = 1

        /**
         * Whether the bar shows its left (back) icon: a mini-app's pages always have one; a game
         * only when its schema asks for the back style.
         */
        @JvmStatic
        fun shouldShowLeftIcon(toolbarStyle: Int, isGame: Boolean): Boolean =
            !isGame || toolbarStyle == TOOLBAR_STYLE_BACK
    }
}
