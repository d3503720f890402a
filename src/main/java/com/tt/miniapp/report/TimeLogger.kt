package com.tt.miniapp.report

import android.os.SystemClock
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapphost.AppBrandLogger

/**
 * Logs the launch timeline of one mini-app: each named step with the milliseconds since its
 * context's services were created, and the errors met on the way.
 */
class TimeLogger(context: BdpAppContext) : ContextService<BdpAppContext>(context) {
    private val startTime = SystemClock.elapsedRealtime()

    fun logTimeDuration(vararg points: String?) {
        add("", points)
    }

    fun logError(vararg points: String) {
        add("error ", points)
    }

    private fun add(kind: String, points: Array<out String?>) {
        val line = kind + points.joinToString(" ") + " " + (SystemClock.elapsedRealtime() - startTime) + "ms"
        AppBrandLogger.d(TAG, line)
    }

    companion object {
        private const val TAG = "TimeLogger"
    }
}
