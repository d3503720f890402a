package com.android.ttcjpaysdk.integrated.counter.device

import android.content.Context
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

    @JvmStatic
    fun trackEvent(context: Context?, event: String, params: JSONObject) {
        trackEvent(event, params)
    }

    object CardCheckUtils {
        @JvmStatic
        fun reportEvent(event: String, params: JSONObject) {
            CJPayContext.getInstance().onMonitor(event, params)
        }
    }
}
