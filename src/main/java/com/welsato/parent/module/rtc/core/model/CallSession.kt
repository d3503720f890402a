package com.welsato.parent.module.rtc.core.model

import android.view.TextureView
import androidx.lifecycle.MutableLiveData
import com.welsato.h.model_rtc.proto.Model_Rtc

/** One call: its room, side and media choices, and what it posts to the call screens. */
class CallSession {
    var roomId: String = ""
    var token: String? = null
    var isCaller = false
    var isVideoCall = false
    var answeredByVoice = false
    var localVideoEnable = false
    var localAudioEnable = true
    var remoteVideoEnable = true
    var speakerEnable = false
    var videoPaused = false
    var viewSwapped = false
    var supportEmoji = false
    var supportSwitchType = false
    var remoteView: TextureView? = null
    var remoteJoinTime = 0L
    var callStartTime = System.currentTimeMillis()

    /** How long the call has run, in milliseconds. */
    fun duration(): Long = System.currentTimeMillis() - callStartTime

    /** The call is known by its room. */
    fun callId(): String = roomId
    var callInfoResolution: Model_Rtc.RtcCallInfoResolution? = null
    var resolutionIndex: Int? = 0

    val isLocalVideoClosed: Boolean
        get() = !localVideoEnable

    val sessionState = MutableLiveData<CallSessionState>()
    val remoteVideoOpened = MutableLiveData<Boolean>()
    val videoSizeChanged = MutableLiveData<Boolean>()
    val networkQuality = MutableLiveData<NetworkQuality>()
    val resolutionState = MutableLiveData<ResolutionState>()
}
