package com.tt.miniapp.game.health.util

import android.app.Activity
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The anti-addiction dialogs' helpers of a mini-game's context.
 */
class HealthUtil(appContext: BdpAppContext) : ContextService<BdpAppContext>(appContext) {

    /** Leaves the game: its screen closes, and with it the game's context. */
    fun exitMiniGame(activity: Activity?) {
        activity?.finish()
    }
}
