/*
 * Reports a failed reject, with a user-status failure reason, to the link tracker for the current
 * call's room.
 */
package com.welsato.parent.module.rtc.core

import com.welsato.parent.module.rtc.core.track.EHLinkEvent
import com.welsato.parent.module.rtc.core.track.EHLinkResultReason

/**
 * 拒接失败时，上报拒接失败（用户状态失败）
 *
 */
private object RefuseInCallFailed : () -> Unit {
    override fun invoke() {
        // Skipped when there is no current call or room id.
        RtcManager.currentCall?.roomId?.let {
            RtcManager.linkTracker.report(
                event = EHLinkEvent.EHRTC_33_Reject,
                callId = it,
                isSuccess = false,
                reason = EHLinkResultReason.EHLinkUserStatusFailed
            )
        }
    }
}
