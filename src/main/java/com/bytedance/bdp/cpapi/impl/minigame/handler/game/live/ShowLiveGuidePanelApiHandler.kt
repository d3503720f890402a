/*
 * Asks the game live service to show its guide dialog and turns the integer code it reports back
 * into a reply to the caller. If the service from the context is missing, or is not an
 * AbsGameLiveService, the call ends at once with a feature-not-supported reply.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.game.live

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsShowLiveGuidePanelApiHandler
import com.tt.miniapp.game.live.AbsGameLiveService
import com.tt.miniapp.game.live.IGameLiveService

internal class ShowLiveGuidePanelApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsShowLiveGuidePanelApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // The safe cast turns any result that is not an AbsGameLiveService, null included, into
        // null, so it takes the branch below.
        val gameLiveService = context.getService(IGameLiveService::class.java) as? AbsGameLiveService

        if (gameLiveService == null) {
            callbackFeatureNotSupport()
            return
        }
        gameLiveService.showGameLiveGuideDialog { code, errMsg ->
            when (code) {
                21101 -> callbackUnsupported()
                21102 -> callbackUseless()
                21103 -> callbackDenied()
                21104 -> callbackNotLogged()
                21105 -> callbackLiveDenied()
                21106 -> callbackYounger()
                21107 -> callbackNetwork()
                // Zero is the only success code, and every code not listed above falls to
                // callbackFailed with the service's message.
                0 -> callbackOk()
                else -> callbackFailed(errMsg)

            }
        }
    }
}
