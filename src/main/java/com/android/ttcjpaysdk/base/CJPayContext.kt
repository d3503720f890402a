package com.android.ttcjpaysdk.base

import android.content.Context
import org.json.JSONObject

/**
 * The SDK-wide context: the application context and the host's tracker and monitor, as held by
 * PayConfig.
 */
class CJPayContext private constructor() {

    fun getContext(): Context? = PayConfig.getInstance().getContext()

    fun track(event: String, params: JSONObject) {
        PayConfig.getInstance().getEvent()?.onEvent(event, params)
    }

    fun onMonitor(event: String, params: JSONObject) {
        PayConfig.getInstance().getMonitor()?.onMonitor(event, params)
    }


    companion object {
        private val instance = CJPayContext()

        @JvmStatic
        fun getInstance(): CJPayContext = instance
    }
}
