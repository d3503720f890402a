/*
 * Reads rank data by serializing the call's JSON parameters back to a string and handing them to
 * the rank service, then relays the outcome through one of four reply paths. A success result
 * string goes into the callback params unchanged. Internal failures, thrown exceptions and request
 * failures each have their own error reply.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.rank

import com.bytedance.bdp.app.minigame.business.social.rank.RankDataCallback
import com.bytedance.bdp.app.minigame.business.social.rank.RankService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsGetRankDataApiHandler

internal class ApiGetRankDataHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsGetRankDataApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val rankService = context.getService(RankService::class.java)
        // No field is checked here: the whole parameter object reaches the service as it is.
        rankService.getRankData(apiInvokeInfo.jsonParams.toJson(), object : RankDataCallback {

            override fun onSucceed(result: String) {
                callbackOk(CallbackParamBuilder.create().result(result).build())
            }

            override fun onInternalFailed(extraMsg: String) {
                callbackInternalError(extraMsg)
            }

            override fun onException(e: Throwable) {
                callbackNativeException(e)
            }

            override fun onRequestFail() {
                callbackRequestFail()
            }
        })
    }
}
