/*
 * Fetches the favorites list from the network through FavoriteService and reports it
 * asynchronously, using the same three-way mapping as the add handler: success, customer business
 * error with a server response, or common error. Unlike the add handlers, the chain is started
 * directly, without onCPU or lifecycle binding.
 */
package com.bytedance.bdp.cpapi.impl.handler.favorite

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper
import com.bytedance.bdp.appbase.service.protocol.favorite.FavoriteService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetFavoritesListApiHandler
import org.json.JSONObject

class GetFavoritesListApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetFavoritesListApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val favoriteService = getContext().getService(FavoriteService::class.java)
        // No call parameters are read here.
        favoriteService.getFavoritesFromNet()
            .map { result ->
                val responseData = result.data?.serverResponse
                if (result.isSuccess) { // 无本端业务状态码,默认空json
                    callbackOk(
                        CallbackParamBuilder.create()
                            .response(responseData ?: JSONObject())
                            .build()
                    )
                } else if(result.isCustomerBizError && responseData != null) { //有本端业务状态码
                    // A business error without serverResponse skips this branch and falls to the
                    // common error below; with one, the failure carries code 10401 and the server
                    // payload.
                    callbackData(
                        ApiCallbackData.Builder.createFail(
                            getApiName(),
                            CallbackDataHelper.internalErrorExtraInfo(result.errMsg ?: ""),
                            10401
                        ).responseData(
                            CallbackParamBuilder.create()
                                .response(responseData)
                                .build()
                        ).build())
                } else {  //  公共错误码返回
                    callbackData(buildCommonError(result))
                }
            }.start(null) {
                // The trace is tagged with the API name and the running app's appId from the
                // context.
                it.appendTrace("$apiName&" + getContext().appInfo.appId)
            }
    }
}
