/*
 * Serves the games box the launch options that the opening game stored under a ticket. Four checks
 * run in order, each ending in its own error callback: the running app has an id, that id equals
 * the settings' boxAppId, the ticket reads back to data, and that data's appId matches the
 * caller's. Only after all four does it answer with the stored appLaunchOptions array and the from
 * string.
 */
package com.tt.miniapp.game.more.api.handler

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsGetMoreGamesInfoApiHandler
import com.tt.miniapp.game.more.MoreGameManager
import com.tt.miniapp.game.more.common.MGDataManager

/**
 * In the games box (the settings' box app): the launch options that the game which opened it
 * handed over under its ticket.
 */
class GetMoreGamesInfoApiHandler(runtime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetMoreGamesInfoApiHandler(runtime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val currentAppId = context.appInfo.appId
        if (currentAppId.isNullOrEmpty()) {
            callbackCurrentAppError()
            return
        }
        if (currentAppId != context.getService(MGDataManager::class.java).getSetting().boxAppId) {
            callbackCurrentNotGameCenter()
            return
        }
        val data = MoreGameManager.readTicket(context.applicationContext, paramParser.ticket)
        if (data == null) {
            callbackReadDataFailed("unknown ticket")
            return
        }
        // optString yields an empty string when the ticket data has no appId, which fails against
        // any non-empty appId from the caller.
        if (data.optString("appId") != paramParser.appId) {
            callbackIncorrectOriginAppId()
            return
        }
        callbackOk(SandboxJsonObject().put("appLaunchOptions", data.optJSONArray("appLaunchOptions"))
            .put("from", data.optString("from")))
    }
}
