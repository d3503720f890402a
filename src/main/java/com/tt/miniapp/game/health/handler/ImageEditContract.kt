/*
 * Bridges the script's authenticateRealName call to the context's GameHealthService and maps each
 * code the service returns onto its own API callback.
 */
package com.tt.miniapp.game.health.handler

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsAuthenticateRealNameApiHandler
import com.tt.miniapp.game.health.GameHealthService

/**
 * authenticateRealName: the game's health service verifies the user's real name, and its code
 * becomes the script's answer.
 */
class ImageEditContract(runtime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsAuthenticateRealNameApiHandler(runtime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        // The service may answer only after the user closes the verify dialog, so this lambda runs
        // later, on whatever thread the service calls it from.
        context.getService(GameHealthService::class.java).authenticateRealName { code, msg ->
            when (code) {
                GameHealthService.CODE_OK -> callbackOk()
                GameHealthService.CODE_NOT_SUPPORTED -> callbackFeatureNotSupport()
                // Each code from 21100 to 21112 listed here maps to one callback. Any other code,
                // including one inside that range but not listed, falls through to an internal
                // error.
                21100 -> callbackUnLogged()
                21101 -> callbackAuthCanceled()
                21102 -> callbackNotTriggerByGesture()
                21103 -> callbackAlreadyAuthenticated()
                21110 -> callbackNetworkError()
                // Only this case passes the service's message through, for example "verify failed:
                // 5".
                21111 -> callbackAuthFailed(msg)
                21112 -> callbackDataError()
                else -> callbackInternalError()
            }
        }
    }
}
