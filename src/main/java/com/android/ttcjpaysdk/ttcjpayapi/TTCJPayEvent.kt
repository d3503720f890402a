package com.android.ttcjpaysdk.ttcjpayapi

import org.json.JSONObject

/** The host's tracker for the SDK's user events. */
interface TTCJPayEvent {
    fun onEvent(event: String, params: JSONObject)
}
