/*
 * Writes the call link's steps to two track events. eh_rtc_link records a step and whether it
 * succeeded, and eh_rtc_link_fail records a failure with its call method and error code.
 */
package com.welsato.parent.module.rtc.core.track

import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler

/** Reports the steps of the call's link (make call, ring, answer, join, first frames) as events. */
class EHLinkEventReporter(private val trackHandler: ITrackHandler) {

    /**
     * A missing reason is sent as an empty string, so the reason param is present on every event.
     */
    fun report(event: EHLinkEvent, callId: String, isSuccess: Boolean, reason: EHLinkResultReason? = null) {
        Event.create("eh_rtc_link")
            .addParams("event", event.name)
            .addParams("call_id", callId)
            .addParams("result", if (isSuccess) "success" else "fail")
            .addParams("reason", reason?.name ?: "")
            .log(trackHandler)
    }

    fun reportFailure(callId: String, isVideoCall: Boolean, reason: EHLinkResultReason, code: Int) {
        Event.create("eh_rtc_link_fail")
            .addParams("call_id", callId)
            .addParams("call_method", if (isVideoCall) "video" else "voice")
            .addParams("reason", reason.name)
            .addParams("error_code", code)
            .log(trackHandler)
    }
}
