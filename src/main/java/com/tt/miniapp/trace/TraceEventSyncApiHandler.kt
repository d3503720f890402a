package com.tt.miniapp.trace

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsTraceEventSyncApiHandler

/** traceEventSync: one of the script's trace events becomes a point of the app's timeline, now. */
class TraceEventSyncApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsTraceEventSyncApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsTraceEventSyncApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        context.getService(MpTimeLineReporterService::class.java).addPoint(paramParser.event, paramParser.extra)
        return buildOkResult()
    }
}
