/*
 * Fixed log text for releasing an incoming call whose stop or answer time is non-zero.
 */
package com.welsato.parent.module.rtc.core

/**
 * 已停止或已接听而释放时的日志
 *
 */
private object OnReceivedCallSuccessStopTimeLog : () -> String {
    override fun invoke(): String {
        return "NewRtcManager receivedCall#rtcCallInfoRxJava：" +
            " stopTime or answerTime is not zero then release"
    }
}
