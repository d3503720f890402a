package com.welsato.parent.module.rtc.core.state

/**
 * The call's states: Idle without a call, Other once a call is installed and not yet placed or
 * fetched, Calling while it rings, Answered, Joining the room, InCall once a remote frame came.
 */
enum class RtcState {
    Idle,
    Other,
    Calling,
    Answered,
    Joining,
    InCall;

    fun toLog(): String = name
}
