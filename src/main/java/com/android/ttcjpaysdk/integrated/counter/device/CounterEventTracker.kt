package com.android.ttcjpaysdk.integrated.counter.device

import com.android.ttcjpaysdk.base.CJPayContext
import org.json.JSONObject

/**
 * The counter's reports: user events go to the host's tracker, timings to its monitor.
 */
object CounterEventTracker {
    @JvmStatic
    fun trackEvent(event: String, params: JSONObject) {
        CJPayContext.getInstance().track(event, params)
    }

    object CardCheckUtils {
        @JvmStatic
        fun reportEvent(event: String, params: JSONObject) {
            CJPayContext.getInstance().onMonitor(event, params)
        }
    }
}
