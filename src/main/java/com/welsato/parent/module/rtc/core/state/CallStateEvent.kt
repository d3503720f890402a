package com.welsato.parent.module.rtc.core.state

/** One transition of the call's state machine: its code, the state before and after. */
data class CallStateEvent(val transition: Int, val from: RtcState, val to: RtcState)
