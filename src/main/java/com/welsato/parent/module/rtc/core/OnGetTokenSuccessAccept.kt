/*
 * Reports a successful accept to the link tracker, keyed by the current call's room id.
 */
package com.welsato.parent.module.rtc.core

import com.welsato.parent.module.rtc.core.track.EHLinkEvent

/**
 * 当接听时，上报接听
 *
 */
private object OnGetTokenSuccessAccept : () -> Unit {
    override fun invoke() {
        // 上报接听
        RtcManager.currentCall?.roomId?.let {
            // Skipped when there is no current call or room id.
            RtcManager.linkTracker.report(
                event = EHLinkEvent.EHRTC_33_Accept,
                callId = it,
                isSuccess = true
            )
        }
    }
}
