package com.android.ttcjpaysdk.ttcjpayapi

import org.json.JSONObject

/** The host's monitor for the SDK's timing and error reports. */
interface TTCJPayMonitor {
    fun onMonitor(event: String, params: JSONObject)
}
