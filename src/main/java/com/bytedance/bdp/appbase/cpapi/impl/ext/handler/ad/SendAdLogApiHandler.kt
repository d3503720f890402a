/*
 * Forwards the call's raw JSON parameters to the ad-site service's ad log sender, and maps its
 * boolean result to success or feature-not-supported.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.handler.AbsSendAdLogApiHandler

class SendAdLogApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) : AbsSendAdLogApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val adSiteService = context.getService(AdSiteService::class.java)
        // No parameters are checked here. A false return from sendAdLog is reported as the feature
        // being unsupported, not as a bad-parameter error.
        if (adSiteService.sendAdLog(apiInvokeInfo.jsonParams.toJson())) {
            callbackOk()
        } else {
            callbackFeatureNotSupport()
        }
    }
}
