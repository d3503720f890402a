/*
 * Fixed log text for releasing an incoming call while the phone is in use.
 */
package com.welsato.parent.module.rtc.core

/**
 * 手机正在使用而释放时的日志
 *
 */
private object OnReceivedCallSuccessPhoneInUseLog : () -> String {
    override fun invoke(): String {
        return "NewRtcManager receivedCall#rtcCallInfoRxJava：" +
            " phone in use then release"
    }
}
