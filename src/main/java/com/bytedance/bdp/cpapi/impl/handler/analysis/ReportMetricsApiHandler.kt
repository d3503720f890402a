/*
 * Wraps the caller's metric data in a JSON object under "metric_data", reports it as the
 * "mp_metrics" status through MonitorReportService, then calls back ok.
 */
package com.bytedance.bdp.cpapi.impl.handler.analysis

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.report.MonitorReportService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsReportMetricsApiHandler

import org.json.JSONObject

class ReportMetricsApiHandler(
    apiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsReportMetricsApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val monitorReportService = context.getService(MonitorReportService::class.java)
        val extraJson = JSONObject()
        extraJson.put("metric_data", paramParser.data)
        // The status code is fixed at 0 for every call, whatever the metric data contains.
        monitorReportService.reportStatusRate("mp_metrics", 0, extraJson)
        callbackOk()
    }
}
