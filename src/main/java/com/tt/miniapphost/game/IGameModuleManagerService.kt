package com.tt.miniapphost.game

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService

/**
 * The game module's manager on a mini-game's context: the game engine's module registers its own;
 * the script's pay states reach it through onPayStatesChanged.
 */
abstract class IGameModuleManagerService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * @param state "start" when a payment begins, "end" when it is over
     */
    abstract fun onPayStateChanged(state: String)
}
