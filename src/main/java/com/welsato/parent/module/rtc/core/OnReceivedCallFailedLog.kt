/*
 * Logs the error code of a failed call-info fetch for an incoming call.
 */
package com.welsato.parent.module.rtc.core

/**
 * 收到呼叫回调失败，记个日志
 *
 */
private class OnReceivedCallFailedLog(private val errorCode: Int) : () -> String {
    override fun invoke(): String {
        return "NewRtcManager receivedCall#rtcCallInfoRxJava：" +
            " error code=$errorCode"
    }
}
