/*
 * Reports a successful reject to the link tracker, keyed by the current call's room id.
 */
package com.welsato.parent.module.rtc.core

import com.welsato.parent.module.rtc.core.track.EHLinkEvent

/**
 * 当拒绝时，上报拒接
 *
 */
private object RefuseInCallReject : () -> Unit {
    override fun invoke() {
        // Skipped when there is no current call or room id.
        RtcManager.currentCall?.roomId?.let {
            RtcManager.linkTracker.report(
                event = EHLinkEvent.EHRTC_33_Reject,
                callId = it,
                isSuccess = true
            )
        }
    }
}
