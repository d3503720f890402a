/*
 * Three outcomes through AdSiteService: not supported when the service lacks the manager, a
 * parameter failure from AdSiteDxppModel.checkParams, or the result of unsubscribeAppAd delivered
 * later to its callback.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.handler.AbsUnsubscribeAppAdApiHandler
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteCallback
import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteDxppModel

/**
 * Ends the status events that subscribeAppAd started for an ad's app; its checks and answers are those of DxppAdApiHandler.
 */
class UnsubscribeAppAdApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) : AbsUnsubscribeAppAdApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val service = context.getService(AdSiteService::class.java)
        // Checked first, so a host without support answers 10301 whatever parameters were sent.
        if (!service.isSupportDxppManager()) {
            callbackFeatureNotSupport()
            return
        }
        val json = apiInvokeInfo.jsonParams.toJson()
        // checkParams returns null when the parameters pass; otherwise required picks 10001 over a
        // type error 10002 whose text ends in the expected type's simple name.
        AdSiteDxppModel.checkParams(json)?.let {
            callbackData(if (it.required) buildParamsIsRequired(apiName, it.name)
                else buildParamTypeInvalid(apiName, it.name, it.type.simpleName))
            return
        }
        service.unsubscribeAppAd(AdSiteDxppModel.fromJson(json), object : AdSiteCallback<Any> {
            override fun onSuccess(result: Any?) {
                callbackOk()
            }

            override fun onFailure(code: Int, msg: String?, t: Throwable?) {
                // The first branch that holds wins: -2 becomes an internal error with ipc failure,
                // -1 becomes unsupported even with a throwable present, then a throwable becomes a
                // native exception, else an unknown error naming unsubscribeAppAd.
                when {
                    code == -2 -> callbackInternalError("ipc failure")
                    code == -1 -> callbackFeatureNotSupport()
                    t != null -> callbackNativeException(t)
                    else -> callbackUnknownError("unsubscribeAppAd")
                }
            }
        })
    }
}
