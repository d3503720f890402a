/*
 * Opens the more-games entrance when a game asks for its modal. Launch options carried by the call
 * are stored in MGDataManager first, on the calling thread, so they are in place before the posted
 * trigger runs. The trigger runs on the main thread and the API answers from there: success when
 * MoreGameManager returns no reason, otherwise a jump failure carrying that reason.
 */
package com.tt.miniapp.game.more.api.handler

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsShowMoreGamesModalApiHandler
import com.tt.miniapp.game.more.MoreGameManager
import com.tt.miniapp.game.more.common.MGDataManager
import com.tt.miniapp.game.more.common.entrance.MoreGameEntranceCallback

/**
 * The game's more-games modal: its launch options kept, then the more-games entrance opened
 * (the games box, or the list of recommended games).
 */
class ShowMoreGamesModalApiHandler(runtime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsShowMoreGamesModalApiHandler(runtime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // A call without options leaves any stored ones untouched rather than clearing them.
        paramParser.appLaunchOptions?.let { context.getService(MGDataManager::class.java).initLaunchOptions(it) }
        BdpPool.runOnMain {
            val reason = context.getService(MoreGameManager::class.java)
                .onV2EntranceTrigger("modal", MoreGameEntranceCallback(apiInvokeInfo.apiRuntime, currentApiRuntime))
            if (reason == null) {
                callbackOk()
            } else {
                callbackJumpFailed(reason)
            }
        }
    }
}
