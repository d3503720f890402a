package com.tt.miniapp.game.more

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.game.more.common.MGDataManager
import com.tt.miniapp.game.more.common.entrance.MoreGameEntranceCallback
import com.tt.miniapphost.AppbrandSupport
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * The game's more-games entrances: each opens the games box (the game center that the settings
 * name) and hands it the game's launch options under a ticket, which the box reads back through
 * getMoreGamesInfo.
 */
class MoreGameManager(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    companion object {
        private const val TAG = "_MG_MoreGameManager"
        private const val TICKETS = "more_game_tickets"

        /** What a box's ticket stands for, {"appId": the game, "from": its entrance, "appLaunchOptions": [...]}; null when unknown. */
        @JvmStatic
        fun readTicket(context: Context, ticket: String): JSONObject? =
            context.getSharedPreferences(TICKETS, Context.MODE_PRIVATE).getString(ticket, null)?.let { JSONObject(it) }
    }

    /**
     * Opens the games box for the entrance (`from`: "define" for a define button, "modal" for
     * showMoreGamesModal) and tells the game how the jump went.
     *
     * @return null when the box opened, else why not
     */
    fun onV2EntranceTrigger(from: String, callback: MoreGameEntranceCallback?): String? {
        val mdm = appContext.getService(MGDataManager::class.java)
        val boxAppId = mdm.getSetting().boxAppId
        if (boxAppId.isNullOrEmpty()) {
            callback?.onJumpBox(1, "no games box")
            return "no games box"
        }
        val ticket = UUID.randomUUID().toString()
        appContext.applicationContext.getSharedPreferences(TICKETS, Context.MODE_PRIVATE).edit()
            .putString(ticket, JSONObject().put("appId", appContext.appInfo.appId).put("from", from)
                .put("appLaunchOptions", mdm.getLaunchOptionsOrigin() ?: JSONArray()).toString())
            .apply()
        val opened = open(boxAppId, JSONObject().put("ticket", ticket))
        callback?.onJumpBox(if (opened) 0 else 1, if (opened) "ok" else "open box failed")
        return if (opened) null else "open box failed"
    }

    /**
     * The title bar's fixed entrance (`from` "fixed"): the game-center icon shows while the
     * settings name a games box and the app's meta does not hide it, and opens the box; the game's
     * own script is not told of this jump.
     */
    fun initFixedView(container: FrameLayout, gcContainer: View, gameCenter: ImageView) {
        val mdm = appContext.getService(MGDataManager::class.java)
        val shown = !mdm.getSetting().boxAppId.isNullOrEmpty() && !mdm.isFixedEntranceHidden
        gcContainer.visibility = if (shown) View.VISIBLE else View.GONE
        gameCenter.setOnClickListener { onV2EntranceTrigger("fixed", null) }
    }

    private fun open(appId: String, extraData: JSONObject): Boolean {
        val referer = JSONObject().put("appId", appContext.appInfo.appId).put("extraData", extraData)
        val schema = SchemaInfo.Builder().appId(appId).host(SchemaInfo.Host.MICROGAME).refererInfo(referer)
            .build()?.toSchema() ?: return false
        BdpLogger.i(TAG, "open", schema)
        return AppbrandSupport.inst().openAppbrand(schema)
    }
}
