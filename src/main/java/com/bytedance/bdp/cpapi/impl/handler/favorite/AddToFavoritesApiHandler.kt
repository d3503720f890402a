/*
 * Adds a caller-supplied app id to the user's favorites through FavoriteService, asking the
 * service to notify the result, and maps the asynchronous outcome to one of three callbacks. The
 * result chain is run through onCPU and onLifecycleOnlyDestroy on the context. It is then started
 * with a trace tagged by the API name and the running app's appId.
 */
package com.bytedance.bdp.cpapi.impl.handler.favorite

import androidx.lifecycle.LifecycleOwner
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.CallbackDataHelper
import com.bytedance.bdp.appbase.service.protocol.favorite.FavoriteService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsAddToFavoritesApiHandler
import org.json.JSONObject

class AddToFavoritesApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsAddToFavoritesApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    /**
     * Requires getContext() to implement LifecycleOwner, otherwise the cast made when binding the
     * chain throws ClassCastException.
     */
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // The appId comes from the parsed parameters, not from the running app, so whatever id the
        // caller supplies is sent to the service.
        getContext().getService(FavoriteService::class.java)
            .addToFavorites(
                paramParser.appId,
                FavoriteService.AddFavoriteConfig(notifyResult = true)
            )
            .map { result ->
                val responseData = result.data?.serverResponse
                if (result.isSuccess) { // 无本端业务状态码,默认空json
                    callbackOk(
                        CallbackParamBuilder.create()
                            .response(responseData ?: JSONObject())
                            .build()
                    )
                } else if(result.isCustomerBizError && responseData != null) { //有本端业务状态码
                    // Reached only for a customer business error that also carries a server
                    // response; the failure uses code 10401 with errMsg (empty when null) as extra
                    // info and echoes that response.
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
                    // Covers plain failures and also business errors that came back without a
                    // server response.
                    callbackData(buildCommonError(result))
                }
            }.onCPU().onLifecycleOnlyDestroy(getContext() as LifecycleOwner).start(null) {
                it.appendTrace("$apiName&" + getContext().appInfo.appId)
            }
    }
}
