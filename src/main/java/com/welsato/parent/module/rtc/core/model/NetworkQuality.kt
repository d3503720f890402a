package com.welsato.parent.module.rtc.core.model

/** The last received and sent network qualities of a poor spell (the engine's scale, higher is worse). */
data class NetworkQuality(val rxQuality: Int, val txQuality: Int)
