package com.welsato.parent.module.rtc.core.model

/** A step of the video resolution that the network quality asks for. */
enum class ResolutionState {
    ResolutionDown,
    ResolutionUp
}
