/*
 * Single-method hook that receives an event name with its JSON payload.
 */
package com.welsato.android.quality.core.event

import org.json.JSONObject

fun interface EventSink {
    fun sendEvent(eventName: String, data: JSONObject)
}
