/*
 * Sends a log event made of the parsed event name and params through the ad-site service's
 * sendLogV3, reporting success when it returns true and feature-not-supported otherwise.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.handler.AbsSendLogV3ApiHandler

class SendLogV3ApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) : AbsSendLogV3ApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val adSiteService = context.getService(AdSiteService::class.java)
        val eventName = paramParser.eventName
        // eventName and params are passed on without checks here, so the service alone decides the
        // outcome, and any false return is reported as unsupported.
        if (adSiteService.sendLogV3(eventName, paramParser.params)) {
            callbackOk()
        } else {
            callbackFeatureNotSupport()
        }
    }
}
