package com.welsato.parent.module.rtc.core.model

/** What changed in the call session, posted for the call screens. */
enum class CallSessionState {
    VideoMuted,
    VideoUnmuted,
    SpeakerRoute,
    LocalVideoOn,
    LocalVideoOff,
    ViewSwitched
}
