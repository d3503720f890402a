/*
 * When mp_user_id is supplied, it is registered as a common parameter on developer event reports.
 * When it is absent nothing changes, but ok is still returned.
 */
package com.bytedance.bdp.cpapi.impl.handler.analysis

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.event.EventReportService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetAnalyticsConfigSyncApiHandler

class SetAnalyticsConfigSyncApiHandler(
    apiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsSetAnalyticsConfigSyncApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        // Inside run, this is the non-null mp_user_id value.
        paramParser.mp_user_id?.run {
            context.getService(EventReportService::class.java)
                .addDeveloperReportCommonParams("mp_user_id", this)
        }
        return buildOkResult()
    }
}
