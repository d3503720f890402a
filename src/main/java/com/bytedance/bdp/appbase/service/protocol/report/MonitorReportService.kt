package com.bytedance.bdp.appbase.service.protocol.report

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONObject

/** Reports the mini-app's monitor events (failed API calls, status rates) to the host's monitor. */
abstract class MonitorReportService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun reportInvokeApiFail(status: Int, param: JSONObject)

    abstract fun reportStatusRate(serviceName: String, status: Int, logExtra: JSONObject)
}
