/*
 * Removes a caller-supplied app id from the user's favorites through FavoriteService and maps the
 * asynchronous result to a callback. Success echoes result.data, or an empty JSONObject when it is
 * null. A customer business error with data fails with code 10401 and carries that data, and
 * anything else becomes a common error. The chain starts directly, without onCPU or lifecycle
 * binding, and its trace is tagged with the API name and the context's appId.
 */
package com.bytedance.bdp.cpapi.impl.handler.favorite

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper
import com.bytedance.bdp.appbase.service.protocol.favorite.FavoriteService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsRemoveFromFavoritesApiHandler
import org.json.JSONObject

class RemoveFromFavoritesApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsRemoveFromFavoritesApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    /**
     * Removes paramParser.appId. The response comes from result.data itself, not from a
     * serverResponse field.
     */
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(FavoriteService::class.java)
            .removeFromFavorites(paramParser.appId)
            .map { result ->
                if (result.isSuccess) {
                    callbackOk(
                        CallbackParamBuilder.create()
                            .response(result.data?: JSONObject())
                            .build()
                    )
                } else if(result.isCustomerBizError && result.data != null) { //有本端业务错误码且服务端有额外返回字段
                    // The !! below relies on the result.data null check in this branch's
                    // condition; errMsg falls back to an empty string.
                    callbackData(
                        ApiCallbackData.Builder.createFail(
                            getApiName(),
                            CallbackDataHelper.internalErrorExtraInfo(result.errMsg?:""),
                            10401
                        ).responseData(
                            CallbackParamBuilder.create()
                                .response(result.data!!)
                                .build()
                        ).build())
                } else {  //  公共错误码返回
                    // Also taken for a business error whose data is null.
                    callbackData(buildCommonError(result))
                }
            }.start(null) {
                it.appendTrace("$apiName&" + getContext().appInfo.appId)
            }
    }
}
