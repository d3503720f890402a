/*
 * Forwards a preload request to InnerService and turns its asynchronous result into an API
 * callback. The invocation's raw JSON parameters are passed on as a string, unchanged.
 */
package com.bytedance.bdp.cpapi.impl.handler.innerability

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.inner.InnerService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsPreloadMiniProgramApiHandler

import org.json.JSONObject

class PreloadMiniProgramApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsPreloadMiniProgramApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        context.getService(InnerService::class.java).preloadMiniProgram(apiInvokeInfo.jsonParams.toString(), object : InnerService.ICallbackResult {
            override fun onSuccess(callbackData: JSONObject?) {
                callbackOk()
            }

            override fun onFail(errorCode: Int?, errMsg: String?) {
                // Failures are told apart only by exact message text. The two known messages map
                // to dedicated callbacks, and anything else becomes an internal error, including a
                // null message, which is reported as "unknown". The error code is not consulted.
                when (errMsg) {
                    "Empty app list" -> callbackEmptyAppList()
                    "No valid appid" -> callbackNoValidAppId()
                    else -> callbackInternalError(errMsg ?: "unknown")
                }
            }
        })
    }
}
