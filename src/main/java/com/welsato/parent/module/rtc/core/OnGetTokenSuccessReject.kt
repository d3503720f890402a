/*
 * Reports a failed accept, with a user-status failure reason, to the link tracker for the current
 * call's room.
 */
package com.welsato.parent.module.rtc.core

import com.welsato.parent.module.rtc.core.track.EHLinkEvent
import com.welsato.parent.module.rtc.core.track.EHLinkResultReason

/**
 * 接听失败时，上报接听失败（用户状态失败）
 *
 */
private object OnGetTokenSuccessReject : () -> Unit {
    override fun invoke() {
        // 上报接听失败
        RtcManager.currentCall?.roomId?.let {
            // Silently skipped when the current call or its room id is null.
            RtcManager.linkTracker.report(
                event = EHLinkEvent.EHRTC_33_Accept,
                callId = it,
                isSuccess = false,
                reason = EHLinkResultReason.EHLinkUserStatusFailed
            )
        }
    }
}
