package com.tt.miniapp.base.app

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.app.MiniProgramAppService
import org.json.JSONObject

/**
 * The running mini-app as the API handlers ask about it: its full ext info (the meta's ext json;
 * empty when the meta has none or it does not parse) and whether it is a game.
 */
class MiniProgramAppServiceImpl(context: BdpAppContext) : MiniProgramAppService(context) {
    override fun getExtInfoJson(): JSONObject {
        val extJson = appContext.appInfo.extJson
        return if (extJson.isNullOrEmpty()) JSONObject() else runCatching { JSONObject(extJson) }.getOrDefault(JSONObject())
    }

    /**
     * The script's answer to onBeforeClose. The exit manager goes on with an exit at once (no
     * script runtime answers it here), so no exit waits for this answer.
     */
    override fun onBeforeExitReturn(isClosed: Boolean) {
    }

    override fun isGame(): Boolean = appContext.appInfo.isGame()
}
