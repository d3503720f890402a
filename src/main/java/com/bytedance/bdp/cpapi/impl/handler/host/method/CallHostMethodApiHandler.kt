/*
 * Runs a named host method asynchronously for the mini-program and reports its result through the
 * handler's callbacks. The checks run in order: first permission for the method name, then a
 * current activity. Each failed check ends the call at once. The host's BdpHostMethodResult is
 * then mapped to one of three outcomes: a null result, a non-zero status, or success.
 */
package com.bytedance.bdp.cpapi.impl.handler.host.method

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.host.method.HostMethodCtxService
import com.bytedance.bdp.appbase.service.protocol.host.method.HostMethodResponseListener
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCallHostMethodApiHandler
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult

import org.json.JSONObject

class CallHostMethodApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsCallHostMethodApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        val apiContext = context.getService(HostMethodCtxService::class.java)
        val methodName = paramParser.method
        if (!apiContext.canInvokeHostMethod(methodName)) {
            callbackPlatformAuthDeny()
            return
        }

        val activity = apiContext.currentActivity
        if (activity == null) {
            callbackInternalError("activity is null")
            return
        }
        // A missing extra becomes an empty JSONObject, so the host method is never passed a null
        // argument from here.
        val extra = paramParser.extra ?: JSONObject()
        apiContext.callHostMethodAsync(activity, methodName, extra, object : HostMethodResponseListener {
            override fun onResponse(executeResult: BdpHostMethodResult?) {
                if (executeResult == null) {
                    callbackInternalError("noDataResponse")
                    return
                }

                val dataJsonObject = SandboxJsonObject(executeResult.responseData)
                // Status 0 means success. Any other value, for example 1, reports a method error
                // carrying extraInfo and the response data, which are wrapped in a
                // SandboxJsonObject in both branches.
                if (executeResult.status != 0) {
                    callbackMethodError(executeResult.extraInfo, dataJsonObject)
                } else {
                    callbackOk(dataJsonObject)
                }
            }
        })

    }
}
