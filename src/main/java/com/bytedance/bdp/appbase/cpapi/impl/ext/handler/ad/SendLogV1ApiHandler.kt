/*
 * Sends a log event through the ad-site service's sendLogV1 using the parsed tag, label, value,
 * ext_value and ext_json parameters, and maps the boolean result to success or
 * feature-not-supported.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.handler.AbsSendLogV1ApiHandler

class SendLogV1ApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) : AbsSendLogV1ApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val tag = paramParser.tag
        val label = paramParser.label
        // A missing value or ext_value is sent as 0L instead of failing the call, so an absent
        // value and an explicit 0 look the same to the service.
        val value = paramParser.value?.toLong() ?: 0L
        val ext_value = paramParser.ext_value?.toLong() ?: 0L
        val ext_json = paramParser.ext_json

        val adSiteService = context.getService(AdSiteService::class.java)

        // The first argument is the fixed string "umeng" and is never taken from the caller's
        // parameters.
        if (adSiteService.sendLogV1("umeng", tag, label, value, ext_value, ext_json)) {
            callbackOk()
        } else {
            callbackFeatureNotSupport()
        }
    }
}
