package com.tt.miniapp.game.health

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONObject

/**
 * A game's health (anti-addiction) service: the user's real-name verification and the dialogs
 * that suspend play. A mini-game gets the anti-addiction manager, other apps the stub.
 */
abstract class GameHealthService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    companion object {
        const val CODE_OK = 0
        const val CODE_NOT_SUPPORTED = -1
    }

    /**
     * Verifies the user's real name; the code is CODE_OK, CODE_NOT_SUPPORTED or one of
     * authenticateRealName's fail codes (21100 to 21120), the message the service's.
     */
    abstract fun authenticateRealName(onResult: (Int, String?) -> Unit)

    /**
     * Shows the suspend dialog that cmd names, filled from the game's extra; the code is CODE_OK,
     * CODE_NOT_SUPPORTED, or 20000 when cmd names none.
     */
    abstract fun showSuspendDialog(cmd: Int, extra: JSONObject, onResult: (Int) -> Unit)

    /**
     * The service of an app that has no anti-addiction: nothing to verify or suspend.
     */
    class GameHealthStub(context: BdpAppContext) : GameHealthService(context) {

        override fun authenticateRealName(onResult: (Int, String?) -> Unit) = onResult(CODE_NOT_SUPPORTED, null)

        override fun showSuspendDialog(cmd: Int, extra: JSONObject, onResult: (Int) -> Unit) = onResult(CODE_NOT_SUPPORTED)
    }
}
