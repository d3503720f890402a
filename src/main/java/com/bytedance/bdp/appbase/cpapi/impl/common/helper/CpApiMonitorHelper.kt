/*
 * Sends each API failure report to the IO pool of BdpPool, so it is written to the error log off
 * the caller's thread. Both methods return before the log line is written, and they pass the API
 * name and either the throwable or the message to BdpLogger.e under one tag.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.helper

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext

/**
 * cp api 的监控辅助类
 */
internal object CpApiMonitorHelper {

    private var TAG = "CpApiMonitorHelper"

    fun reportApiException(appContext: BdpAppContext, apiName: String, throwable: Throwable) {
        BdpPool.execute(BdpTask.TaskType.IO) {
            BdpLogger.e(TAG, "reportApiException", apiName, throwable)
        }
    }

    fun monitorInvokeApiFailed(appContext: BdpAppContext, apiName: String, errorMsg: String) {
        BdpPool.execute(BdpTask.TaskType.IO) {
            BdpLogger.e(TAG, "monitorInvokeApiFailed", apiName, errorMsg)
        }
    }
}
