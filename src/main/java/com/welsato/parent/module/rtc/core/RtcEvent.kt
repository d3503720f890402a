package com.welsato.parent.module.rtc.core

/** What the call pages hear of the call's progress: Connecting once the answered call joins its room. */
sealed class RtcEvent {
    object Connecting : RtcEvent()
}
