/*
 * Passes the points parsed from the call straight to the context's MpTimeLineReporterService. It
 * then reports success through callbackOk, not through a returned result.
 */
package com.bytedance.bdp.app.miniapp.business.launch.plugin

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsReportTimelineApiHandler

/** reportTimeline: the script's own timeline points go out with the app's launch timeline. */
class ReportTimelineApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsReportTimelineApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsReportTimelineApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        context.getService(MpTimeLineReporterService::class.java).sendPointsDirectly(paramParser.points)
        // Success is sent as soon as the points are handed over; it does not wait on anything else
        // the reporter does.
        callbackOk()
    }
}
