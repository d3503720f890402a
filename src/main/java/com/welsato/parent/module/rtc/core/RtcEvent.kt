package com.welsato.parent.module.rtc.core

/** What the call pages hear of the call's progress: CallAnswered when the call is answered, Connecting once it joins its room. */
sealed class RtcEvent {
    object Connecting : RtcEvent()
    object CallAnswered : RtcEvent()
}
