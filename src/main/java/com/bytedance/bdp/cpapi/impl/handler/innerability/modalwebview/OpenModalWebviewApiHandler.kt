/*
 * Opens a modal web view by handing the call's raw JSON parameters to InnerService and answering
 * asynchronously through an ICallbackResult. On success the new view's id is read from the
 * callback data and returned to the caller. On failure, three known error codes map to their own
 * callbacks, and any other code, or none, goes to a generic open-fail callback that carries the
 * code.
 */
package com.bytedance.bdp.cpapi.impl.handler.innerability.modalwebview

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.inner.InnerService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOpenModalWebviewApiHandler

import org.json.JSONObject

class OpenModalWebviewApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsOpenModalWebviewApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        val innerService = context.getService(InnerService::class.java)
        // The whole jsonParams object is forwarded as a string, so the service, not this handler,
        // reads the individual options.
        innerService.openModalWebView(apiInvokeInfo.jsonParams.toString(), object : InnerService.ICallbackResult {
            override fun onSuccess(callbackData: JSONObject?) {
                // The service must supply non-null data on success, as !! throws otherwise;
                // optString returns an empty string for a missing "id" key, so the caller would
                // then receive an empty id.
                val id = callbackData!!.optString("id")
                callbackOk(CallbackParamBuilder.create().id(id).build())
            }

            override fun onFail(errCode: Int?, errMsg: String?) {
                if (errCode != null) {
                    when (errCode) {
                        InnerService.PATH_AND_URL_EMPTY -> callbackPathEmpty()
                        InnerService.PATH_PARAM_ERROR -> callbackPathParamError()
                        InnerService.LOAD_FAIL -> callbackLoadFailed()
                        else -> callbackOpenFail(
                            errMsg ?: "unknown error",
                            SandboxJsonObject().put("errCode", errCode)
                        )
                    }
                } else {
                    // A null code matches no known constant, so it lands here, and the message
                    // defaults to "unknown error" when errMsg is null too.
                    callbackOpenFail(
                        errMsg ?: "unknown error",
                        SandboxJsonObject().put("errCode", errCode)
                    )
                }
            }
        })
    }
}
