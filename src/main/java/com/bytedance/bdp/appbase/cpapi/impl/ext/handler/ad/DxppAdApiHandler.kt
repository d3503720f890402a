/*
 * Validates a dxpp ad request and hands it to AdSiteService, turning the service's async outcome
 * into API callbacks. The order is fixed: the support check comes first, then parameter validation
 * on the raw JSON, then model building, then the service call. Each early failure sends exactly
 * one callback and returns before any later step.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.handler.AbsDxppAdApiHandler
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteCallback
import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteDxppModel

class DxppAdApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsDxppAdApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val service = context.getService(AdSiteService::class.java)
        // If the host lacks the dxpp manager, the call fails before the params are even read.
        if (!service.isSupportDxppManager()) {
            callbackFeatureNotSupport()
            return
        }
        // The same JSON object is both validated and converted, so checkParams and fromJson see
        // identical input.
        val json = apiInvokeInfo.jsonParams.toJson()
        val failParam = AdSiteDxppModel.checkParams(json)
        // A non-null result from checkParams describes one failing param. A missing required param
        // gets a params-is-required callback; otherwise the param's type is reported as invalid,
        // using its type's simple name.
        if (failParam != null) {
            if (failParam.required) {
                callbackData(
                    AbsApiHandler.buildParamsIsRequired(
                        apiName,
                        failParam.name
                    )
                )
            } else {
                callbackData(
                    AbsApiHandler.buildParamTypeInvalid(
                        apiName,
                        failParam.name,
                        failParam.type.simpleName
                    )
                )
            }
            return
        }
        // Built only after validation passes, so fromJson can rely on the checked fields.
        val model = AdSiteDxppModel.fromJson(json)
        service.dxppAd(model, object : AdSiteCallback<Any> {
            override fun onSuccess(result: Any?) {
                callbackOk()
            }

            override fun onFailure(code: Int, msg: String, t: Throwable?) {
                // Codes -2 and -1 have dedicated mappings. For any other code, a throwable is
                // reported as a native exception; without one, an unknown error tagged "dxppAd" is
                // sent.
                when (code) {
                    // IPC call failed
                    -2 -> callbackInternalError("ipc failure")
                    // feature not supported by the host
                    -1 -> callbackFeatureNotSupport()
                    else -> {
                        if (t != null) {
                            callbackNativeException(t)
                        } else {
                            callbackUnknownError("dxppAd")
                        }
                    }
                }
            }
        })
    }
}
