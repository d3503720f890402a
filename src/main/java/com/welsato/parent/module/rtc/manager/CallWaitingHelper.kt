package com.welsato.parent.module.rtc.manager

import android.content.IntentFilter
import android.telephony.TelephonyManager
import com.welsato.common.base.AppUtils

/**
 * Readies the app for calls: from here on the phone's own calls end or reset a video call
 * (PhoneStateReceiver).
 */
object CallWaitingHelper {
    private var receiver: PhoneStateReceiver? = null

    fun startWaiting() {
        if (receiver == null) {
            receiver = PhoneStateReceiver().also {
                AppUtils.getApp().registerReceiver(it, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
            }
        }
    }
}
