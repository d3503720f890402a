/*
 * Writes rank data by sending the call's JSON parameters, as a string, to the rank service's
 * setRankData. It uses the same RankDataCallback shape as the read handler, so success and each
 * failure kind produce the same reply forms.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.rank

import com.bytedance.bdp.app.minigame.business.social.rank.RankDataCallback
import com.bytedance.bdp.app.minigame.business.social.rank.RankService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsSetRankDataApiHandler

internal class ApiSetRankDataHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsSetRankDataApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val rankService = context.getService(RankService::class.java)
        // Validation of the parameters is left to the service, since the JSON is forwarded whole.
        rankService.setRankData(apiInvokeInfo.jsonParams.toJson(), object : RankDataCallback {

            override fun onSucceed(result: String) {
                // The result string from the service is returned as is, with no parsing.
                callbackOk(CallbackParamBuilder.create().result(result).build())
            }

            override fun onRequestFail() {
                callbackRequestFail()
            }

            override fun onInternalFailed(extraMsg: String) {
                callbackInternalError(extraMsg)
            }

            override fun onException(e: Throwable) {
                callbackNativeException(e)
            }
        })
    }
}
