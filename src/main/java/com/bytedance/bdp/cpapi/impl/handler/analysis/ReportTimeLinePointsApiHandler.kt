/*
 * Passes timeline points from JS to MpTimeLineReporterService and can mark the end of JS point
 * collection. Each call that is not rejected also records a "verify_time" point before answering
 * ok.
 */
package com.bytedance.bdp.cpapi.impl.handler.analysis

import android.os.SystemClock
import android.text.TextUtils

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.event.MpTimeLineReporterService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsReportTimelinePointsApiHandler

class ReportTimeLinePointsApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsReportTimelinePointsApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val reporterService = context.getService(MpTimeLineReporterService::class.java)
        val points = paramParser.points
        val isCollect = paramParser.is_collect
        // Empty points are accepted only when is_collect is 1. Empty points with is_collect 0 fail
        // with no side effects; non-empty points are always sent.
        if (TextUtils.isEmpty(points)) {
            if (isCollect != 1) {
                callbackPointsIsInvalid()
                return
            }
        } else {
            reporterService.sendPointsDirectly(points)
        }
        // Runs whether or not points were sent, so is_collect 1 with empty points only ends the
        // collection.
        if (isCollect == 1) {
            reporterService.sendJsEndCollectPoints()
        }
        // Records both wall-clock time and elapsed realtime, once on every accepted call.
        reporterService.addPoint("verify_time", System.currentTimeMillis(), SystemClock.elapsedRealtime(), null)
        callbackOk()
    }
}
