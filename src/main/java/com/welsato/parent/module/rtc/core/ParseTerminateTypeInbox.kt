/*
 * Reports a successful EHRTC_62 event with the inbox reason for the current call's room.
 */
package com.welsato.parent.module.rtc.core

import com.welsato.parent.module.rtc.core.track.EHLinkEvent
import com.welsato.parent.module.rtc.core.track.EHLinkResultReason

private object ParseTerminateTypeInbox : () -> Unit {
    override fun invoke() {
        // Does nothing when the current call or its room id is null.
        RtcManager.currentCall?.roomId?.let {
            RtcManager.linkTracker.report(
                event = EHLinkEvent.EHRTC_62,
                callId = it,
                isSuccess = true,
                reason = EHLinkResultReason.EHLinkInbox
            )
        }
    }
}
