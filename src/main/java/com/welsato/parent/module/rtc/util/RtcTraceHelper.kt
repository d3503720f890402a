package com.welsato.parent.module.rtc.util

import android.content.Context
import android.media.AudioManager
import com.welsato.common.base.AppUtils
import com.welsato.common.track.Event
import com.welsato.parent.module.rtc.core.RtcManager

/** The call's view of the device's audio (whether a headset, wired or Bluetooth, is on) and its page clicks. */
class RtcTraceHelper private constructor() {

    fun isHeadsetConnected(): Boolean {
        val audioManager = AppUtils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.isWiredHeadsetOn || audioManager.isBluetoothA2dpOn || audioManager.isBluetoothScoOn
    }

    /** The incoming call's answer button was pressed; the call's fields come from RtcManager. */
    fun trackAnswerClick() {
        Event.create("rtc_answer_click").log(RtcManager)
    }

    companion object {
        val instance = RtcTraceHelper()
    }
}
