/*
 * Runs a game live operation of the type given in the parameters through the game live service,
 * passing it this handler's runtime and the invoking call's runtime, then maps the returned code
 * to a reply. A missing service, or one that is not an AbsGameLiveService, ends the call with
 * feature-not-supported.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.live

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsOperateGameLiveApiHandler
import com.tt.miniapp.game.live.AbsGameLiveService
import com.tt.miniapp.game.live.IGameLiveService

internal class OperateGameLiveApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsOperateGameLiveApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val gameLiveService = context.getService(IGameLiveService::class.java) as? AbsGameLiveService

        if (gameLiveService == null) {
            callbackFeatureNotSupport()
            return
        }


        gameLiveService.operateGameLive(
            this.currentApiRuntime,
            apiInvokeInfo.apiRuntime,
            paramParser.type
        ) { code, isLiving ->
            when (code) {
                21101 -> callbackUnsupported()
                21102 -> callbackNonManual()
                // Only the exact string "start" gives "started"; any other type, null included,
                // gives "stopped".
                21103 -> callbackUseless(if (("start" == paramParser.type)) "started" else "stopped")
                21104 -> callbackDenied(paramParser.type)
                // isLiving goes into the reply only when the code is 0; every other branch ignores
                // it.
                0 -> callbackOk(CallbackParamBuilder.create().isLiving(isLiving).build())
                else -> callbackFailed(paramParser.type, code.toString())

            }
        }
    }
}
