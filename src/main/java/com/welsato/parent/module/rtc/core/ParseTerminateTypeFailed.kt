/*
 * Reports a failed EHRTC_62 event with a user-status failure reason for the current call's room.
 */
package com.welsato.parent.module.rtc.core

import com.welsato.parent.module.rtc.core.track.EHLinkEvent
import com.welsato.parent.module.rtc.core.track.EHLinkResultReason

private object ParseTerminateTypeFailed : () -> Unit {
    override fun invoke() {
        // Only runs when a current call with a room id exists.
        RtcManager.currentCall?.roomId?.let {
            RtcManager.linkTracker.report(
                event = EHLinkEvent.EHRTC_62,
                callId = it,
                isSuccess = false,
                reason = EHLinkResultReason.EHLinkUserStatusFailed
            )
        }
    }
}
