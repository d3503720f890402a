/*
 * Sends monitor events for the app through ApiReportHelper. API-failure events go out without
 * scheme or meta info, while status-rate events carry both.
 */
package com.tt.miniapp.base.report

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.report.MonitorReportService
import com.tt.miniapphost.report.ApiReportHelper
import org.json.JSONObject

class MonitorReportServiceImpl(context: BdpAppContext) : MonitorReportService(context) {
    override fun onDestroy() {

    }

    // Always reported with status 7000, whatever status is passed in
    override fun reportInvokeApiFail(status: Int, param: JSONObject) {
        ApiReportHelper.report(appContext, null, null, "mp_invoke_api_failed", 7000, param)
    }

    /**
     * The app info is read on each call, so the report carries the scheme and meta info the
     * context holds at that moment, with the caller's status left unchanged.
     */
    override fun reportStatusRate(serviceName: String, status: Int, logExtra: JSONObject) {
        val appInfo = appContext.appInfo
        ApiReportHelper.report(appContext, appInfo.schemeInfo, appInfo.metaInfo, serviceName,
            status, logExtra)
    }
}
