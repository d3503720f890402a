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

        @JvmStatic
        fun checkNewStyle(config: android.content.res.Configuration?, context: Context?): Boolean =
            com.android.ttcjpaysdk.integrated.counter.device.CardCheckUtils.checkNewStyle(config, context)

        @JvmStatic
        fun logEvent(event: String, params: JSONObject) {
            trackEvent(event, params)
        }

        /** Bytepay (cards, balance) can't be offered when the trade carries no bytepay details. */
        @JvmStatic
        fun isBytePayDisabled(context: Context?): Boolean =
            com.android.ttcjpaysdk.integrated.counter.holder.CounterDataHolder.getPayTypeItemInfo() == null
    }
}
