/*
 * Runs a facial recognition check for a name and ID card number and reports the outcome to the
 * mini program. handleApi first rejects empty input with error code 2001 without calling the
 * service. It then gets FacialVerifyService from the context and passes it an anonymous
 * ResultCallback. That callback's onResult maps the service's integer code to one of the typed
 * callback methods, so the result reaches the caller only through onResult.
 */
package com.bytedance.bdp.cpapi.impl.handler.open.verify

import android.text.TextUtils

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.verify.FacialVerifyService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsStartFacialRecognitionVerifyApiHandler

class StartFacialRecognitionVerifyApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsStartFacialRecognitionVerifyApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val name: String = paramParser.name
        val idCardNumber: String = paramParser.idCardNumber

        // TextUtils.isEmpty is true for null and for "", so either missing field fails here; a
        // value made only of spaces still passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCardNumber)) {
            callbackParamsError(CallbackParamBuilder.create().errCode(2001).build())
            return
        }

        // The service is looked up on every call rather than kept in a field.
        val facialVerifyService = context.getService(FacialVerifyService::class.java)

        facialVerifyService.startFacialRecognitionVerify(name, idCardNumber, object : FacialVerifyService.ResultCallback {
            override fun onResult(errCode: Int, extraMsg: String) {
                // One built object holding errCode and extraMsg (as verifyResult) is shared by
                // every branch except the fallback.
                val callbackParamBuilder = CallbackParamBuilder.create().errCode(errCode).verifyResult(extraMsg).build()
                // For example, errCode 2201 goes to callbackUserDenyCamera. A code not listed,
                // such as 5000, reaches else, which passes only the API name and drops errCode and
                // extraMsg.
                when (errCode) {
                    0 -> callbackOk(callbackParamBuilder)

                    1001 -> callbackNoPermission(callbackParamBuilder)
                    2203 -> callbackCancelLogin(callbackParamBuilder)
                    3200 -> callbackCancelWithErrorCode(callbackParamBuilder)

                    // A 2001 from the service uses the same callback as the local empty-input
                    // check, so the caller cannot tell the two apart by code.
                    2001 -> callbackParamsError(callbackParamBuilder)

                    3001 -> callbackActionError(callbackParamBuilder)

                    3999 -> callbackRecognitionFailed(callbackParamBuilder)

                    2200 -> callbackUserDenyVerify(callbackParamBuilder)
                    2201 -> callbackUserDenyCamera(callbackParamBuilder)

                    1200 -> callbackServiceError(callbackParamBuilder)
                    2100 -> callbackNetworkError(callbackParamBuilder)
                    1100 -> callbackNoMoney(callbackParamBuilder)
                    3100 -> callbackInfoError(callbackParamBuilder)

                    4001 -> callbackFeatureNotSupported(callbackParamBuilder)

                    else -> callbackUnknownError("startFacialRecognitionVerify")
                }
            }

        })
    }

    /**
     * Defined in this class, unlike the other callbacks used above: it builds a cancel result for
     * apiName and attaches errorCodeRes as response data, so code 3200 reaches the caller as a
     * cancel that still carries errCode and verifyResult.
     */
    fun callbackCancelWithErrorCode(errorCodeRes: SandboxJsonObject) {
        val callbackData = ApiCallbackData.Builder.createCancel(apiName).responseData(errorCodeRes).build()
        callbackData(callbackData)
    }
}
