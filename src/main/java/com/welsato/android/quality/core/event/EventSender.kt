/*
 * EventSink that passes each event name and JSON payload straight to AppLogNewUtils.onEventV3.
 */
package com.welsato.android.quality.core.event

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

object EventSender : EventSink {
    override fun sendEvent(eventName: String, data: JSONObject) {
        AppLogNewUtils.onEventV3(eventName, data)
    }
}
