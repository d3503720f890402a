/*
 * A mutable per-call record of engine facts. Everything starts as not received, not joined and
 * zero, apart from the resolution flag and front camera, which start true, and the two check
 * times, which start when the object is made.
 */
package com.welsato.parent.module.rtc.core.model

import com.welsato.h.model_rtc.proto.Model_Rtc

/** The engine side of one call: first frames, join flags, network samples and resolution checks. */
class CallLiveState {
    var remoteVideoFrameReceived = false
    var remoteAudioFrameReceived = false
    var localVideoFrameReceived = false
    var localAudioFrameReceived = false
    var isConnected = false
    var joined = false
    var remoteJoined = false
    var remoteUid: String? = null
    var remoteVideoWidth = 0
    var remoteVideoHeight = 0
    var txQuality = 0
    var rxQuality = 0
    var lastTxQuality = 0
    var lastRxQuality = 0
    var lastPoorToastTime = 0L
    var resolutionSwitchable = true
    var lastDownCheckTime = System.currentTimeMillis()
    var lastUpCheckTime = System.currentTimeMillis()
    var liveSwitchOn: Model_Rtc.RtcLiveSwitchOn? = null
    var frontCamera = true
}
