/*
 * Opens ad landing-page links for the calling app. It first checks that the ad-site service
 * supports the feature and that the call's JSON parameters have the expected shape. The steps run
 * in this order: feature check, parameter check by AdSiteOpenModel.checkParams, parsing into an
 * AdSiteOpenModel, a content check that depends on whether a type is given, and then an
 * asynchronous open whose listener sends the final callback. Each failing step sends its own error
 * callback and returns, so later steps do not run after an error.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import android.text.TextUtils

import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.handler.AbsOpenAdLandPageLinksApiHandler
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteOpenListener
import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteOpenModel

class OpenAdLandPageLinksApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) : AbsOpenAdLandPageLinksApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val adSiteService = context.getService(AdSiteService::class.java)
        if (adSiteService.isSupportDxppManager()) {
            val params = apiInvokeInfo.jsonParams.toJson()
            // checkParams returns null when the parameters pass. A non-null result names an
            // offending field and says whether it was missing (required) or had the wrong type,
            // and the type's simple name is reported in the second case.
            AdSiteOpenModel.checkParams(params)?.let { paramCheckModel ->
                if (paramCheckModel.required) {
                    callbackData(buildParamsIsRequired(apiName, paramCheckModel.name))
                } else {
                    callbackData(
                            buildParamTypeInvalid(apiName, paramCheckModel.name, paramCheckModel.type.simpleName)
                    )
                }
                return
            }

            val openModel = AdSiteOpenModel.fromJson(params)
            // Without a type, the request is valid only if dataJson is present. With a type, a
            // non-empty schema is needed instead. TextUtils.isEmpty treats both null and "" as
            // missing.
            if (TextUtils.isEmpty(openModel.type)) {
                if (openModel.dataJson == null) {
                    callbackInvalidData()
                    return
                }
            } else {
                if (TextUtils.isEmpty(openModel.schema)) {
                    callbackInvalidSchema()
                    return
                }
            }

            // The open runs asynchronously, and the result reaches the caller only through this
            // listener.
            adSiteService.openAdLandPageLinks(openModel, object : AdSiteOpenListener {
                override fun onSuccess() {
                    callbackOk()
                }

                // Failure reporting follows the same split as the validation above: with no type a
                // generic open failure is sent, and with a type the failure carries the schema
                // that could not be opened.
                override fun onFailure() {
                    if (TextUtils.isEmpty(openModel.type)) {
                        callbackOpenFail()
                    } else {
                        callbackOpenSchemaFail(openModel.schema)
                    }
                }
            })
        } else {
            callbackFeatureNotSupport()
        }
    }
}
