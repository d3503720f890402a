/*
 * Lists seventeen result reasons, mixing failure cases (make-call, token, user status, VoIP, call
 * info) with non-failure labels such as busy, canceled, answered by others, polling, or media
 * type.
 */
package com.welsato.parent.module.rtc.core.track

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class EHLinkResultReason {
    EHLinkMakeCallFailed,
    EHLinkGetTokenFailed,
    EHLinkUserStatusFailed,
    EHLinkPush,
    EHLinkInbox,
    EHLinkVoipFailed,
    EHLinkPolling,
    EHLinkIsBusy,
    EHLinkGetCallInfoFailed,
    EHLinkOverTime,
    EHLinkAnsweredByOthers,
    EHLinkCanceled,
    EHLinkVideo,
    EHLinkAudio,
    EHLinkRTC,
    EHLinkActive,
    EHLinkNoAuth;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
