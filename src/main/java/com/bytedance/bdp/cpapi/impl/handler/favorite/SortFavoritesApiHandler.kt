/*
 * Serves the sort-favorites API by passing the parsed app id, pivot app id and isBefore flag to
 * FavoriteService.moveInFavorites and reporting the result through a callback. There are three
 * outcomes: success, a customer business error that carries data, and any other failure. Unlike
 * the favorite-guide handler, this chain has no onCPU step and is only bound to the context's
 * lifecycle.
 */
package com.bytedance.bdp.cpapi.impl.handler.favorite

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper
import com.bytedance.bdp.appbase.service.protocol.favorite.FavoriteService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSortFavoritesApiHandler

import org.json.JSONObject

class SortFavoritesApiHandler(
        sandboxAppApiRuntime: IApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : AbsSortFavoritesApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        context.getService(FavoriteService::class.java).moveInFavorites(
                paramParser.appId,
                paramParser.pivotAppId,
                paramParser.isBefore
        )
            .map { it ->
                if (it.isSuccess) {
                    // A null data payload is replaced by an empty JSONObject, so a response object
                    // is always handed to the builder on success.
                    callbackOk(
                            CallbackParamBuilder.create()
                                .response(it.data ?: JSONObject())
                                .build()
                    )
                } else if (it.isCustomerBizError && it.data != null) {
                    // A business error with data still fails, with code 10401, but hands the data
                    // back; a null errMsg becomes an empty string before it reaches
                    // internalErrorExtraInfo.
                    callbackData(
                            ApiCallbackData.Builder.createFail(
                                    apiName,
                                    CallbackDataHelper.internalErrorExtraInfo(it.errMsg ?: ""),
                                    10401
                            )
                                .responseData(CallbackParamBuilder.create()
                                    .response(it.data!!)
                                    .build())
                                .build()
                    )
                } else {
                    // Reached for non-business errors and for business errors whose data is null.
                    callbackData(buildCommonError(it))
                }
            }
            .onLifecycleOnlyDestroy(context as LifecycleOwner)
            .start(null) {
                it.appendTrace(apiName + "&" + context.appInfo.appId)
            }
    }
}
