package com.welsato.parent.module.rtc.manager

import android.content.IntentFilter
import android.telephony.TelephonyManager
import com.welsato.common.base.AppUtils
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.ws.api.IRtcWsService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Readies the app for calls: from here on the phone's own calls end or reset a video call
 * (PhoneStateReceiver), and the devices' statuses for a call, which the websocket channel's inbox
 * brings (IRtcWsService), reach CallManager on the main thread.
 */
object CallWaitingHelper {
    private var receiver: PhoneStateReceiver? = null
    private var deviceStatuses: Disposable? = null

    @Synchronized
    fun startWaiting() {
        if (receiver == null) {
            receiver = PhoneStateReceiver().also {
                AppUtils.getApp().registerReceiver(it, IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED))
            }
        }
        if (deviceStatuses == null) {
            deviceStatuses = load(IRtcWsService::class.java).getRtcObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { CallManager.getInstance().onDeviceStatus(it) }
        }
    }
}
