package com.tt.miniapphost.game

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapphost.ActivityProxy

/**
 * The game module's manager on a mini-game's context: the game engine's module registers its own;
 * the script's pay states reach it through onPayStatesChanged.
 */
abstract class IGameModuleManagerService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /** The game's screen proxy for the container screen, or null when the module has none ready. */
    abstract fun getGameActivity(activity: FragmentActivity): ActivityProxy?

    /**
     * @param state "start" when a payment begins, "end" when it is over
     */
    abstract fun onPayStateChanged(state: String)
}
