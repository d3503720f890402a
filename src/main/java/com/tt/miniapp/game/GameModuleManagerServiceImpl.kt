package com.tt.miniapp.game

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapphost.ActivityProxy
import com.tt.miniapphost.game.IGameModuleManagerService

/**
 * The game module's manager as the launch module serves it. The game engine itself is not in this
 * host (not rebuilt): the game's screen runs the module's proxy, and a payment's states are only
 * logged, as no engine runs that a payment would pause.
 */
class GameModuleManagerServiceImpl(context: BdpAppContext) : IGameModuleManagerService(context) {
    override fun getGameActivity(activity: FragmentActivity): ActivityProxy = MiniGameActivityProxy(activity)

    override fun onPayStateChanged(state: String) {
        BdpLogger.i("GameModuleManager", "pay state", state)
    }
}
