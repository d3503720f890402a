package com.tt.miniapp.business.opendata

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.tt.miniapphost.report.ApiReportHelper
import com.tt.miniapphost.util.JsonBuilder

/**
 * What the open-data requests share: the reporter of a request that could not be made (an
 * "mp_start_error" event with its code and message).
 */
object NetworkRequestHelper {

    @JvmField
    val errorReporter = ErrorReporter()

    class ErrorReporter {
        fun report(appContext: BdpAppContext, errCode: Int, errMsg: String) {
            ApiReportHelper.reportEvent(appContext, null, null, "mp_start_error",
                JsonBuilder().put("errCode", errCode).build(), null,
                JsonBuilder().put("errMsg", errMsg).build())
        }
    }
}
