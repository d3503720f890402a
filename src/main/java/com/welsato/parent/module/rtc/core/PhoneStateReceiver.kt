/*
 * Tears down the current RTC call when a broadcast arrives while RtcStateMachine flags the call
 * activity and RtcManager reports a non-idle call.
 */
package com.welsato.parent.module.rtc.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.welsato.common.base.log.HLogger

/**
 * Describe: 手机来电监听
 */
class PhoneStateReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        HLogger.tag("PhoneStateReceiver").d { "onReceive intent: $intent" }
        if (RtcStateMachine.rtcIsCallActivity == true) {
            if (intent != null){
                val action = intent.action
                // Any non-null action qualifies; its value is never compared.
                if (action != null ){
                    val idle = RtcManager.isCallIdle()
                    HLogger.tag("PhoneStateReceiver").d { "PhoneStateReceiver $action,idle=$idle,state=${RtcStateMachine.currentState.name}" }
                    if (!idle){
                        // Only the first matching state acts: an incoming call is refused, dialing
                        // or ringing is hung up, and any other non-idle state exits the room.
                        if (RtcManager.isComingCall()){
                            RtcManager.refuseComingCall()
                        } else if (RtcManager.isDialing()){
                            RtcManager.hangUpCurCall()
                        }else if (RtcManager.isRinging()){
                            RtcManager.hangUpCurCall()
                        }else {
                            RtcManager.exitRoom()
                        }
                    }
                }
            }
        }
    }
}
