/*
 * Hands back the performance timing array held by the debug PerformanceService of the same app
 * context, and holds nothing that needs releasing on destroy.
 */
package com.tt.miniapp.base.performance

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.performance.MiniProgramPerformanceService
import com.tt.miniapp.debug.PerformanceService
import org.json.JSONArray

class MiniProgramPerformanceServiceImpl(context: BdpAppContext) : MiniProgramPerformanceService(context) {
    override fun onDestroy() {
    }

    override fun getPerformanceTimingArray(): JSONArray {
        return appContext.getService(PerformanceService::class.java).performanceTimingArray
    }
}
