/*
 * Runs a named host method through callHostMethodSync and returns the outcome as ApiCallbackData
 * instead of firing callbacks. The checks run in the same order as in the asynchronous handler,
 * permission first and then a current activity. Each early exit returns a built error value.
 */
package com.bytedance.bdp.cpapi.impl.handler.host.method

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.host.method.HostMethodCtxService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCallHostMethodSyncApiHandler

import org.json.JSONObject

class CallHostMethodSyncApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsCallHostMethodSyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData {
        val apiContext = context.getService(HostMethodCtxService::class.java)
        val methodName = paramParser.method
        if (!apiContext.canInvokeHostMethod(methodName)) {
            return buildPlatformAuthDeny()
        }

        val activity = apiContext.currentActivity
        if (activity == null) {
            return buildInternalError("activity is null")
        }
        val extra = paramParser.extra ?: JSONObject()
        // The result comes back directly from callHostMethodSync. A null result becomes the
        // internal error "noDataResponse" in the else branch.
        val executeResult = apiContext.callHostMethodSync(activity, methodName, extra)
        if (executeResult != null) {
            val dataJsonObj = SandboxJsonObject(executeResult.responseData)
            if (executeResult.status != 0) {
                // A null extraInfo is replaced with an empty string before the method error is
                // built. Any non-zero status, for example 2, lands here.
                return buildMethodError(executeResult.extraInfo ?: "", dataJsonObj)
            } else {
                return buildOkResult(dataJsonObj)
            }
        } else{
            return buildInternalError("noDataResponse")
        }
    }
}
