package com.bytedance.bdp.appbase.service.protocol.performance

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONArray

/** The mini-app's performance timings (launch steps and their times). */
abstract class MiniProgramPerformanceService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun getPerformanceTimingArray(): JSONArray
}
