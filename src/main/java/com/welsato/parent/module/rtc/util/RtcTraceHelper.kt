package com.welsato.parent.module.rtc.util

import android.content.Context
import android.media.AudioManager
import com.welsato.common.base.AppUtils

/** The call's view of the device's audio: whether a headset, wired or Bluetooth, is on. */
class RtcTraceHelper private constructor() {

    fun isHeadsetConnected(): Boolean {
        val audioManager = AppUtils.getApp().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.isWiredHeadsetOn || audioManager.isBluetoothA2dpOn || audioManager.isBluetoothScoOn
    }

    companion object {
        val instance = RtcTraceHelper()
    }
}
