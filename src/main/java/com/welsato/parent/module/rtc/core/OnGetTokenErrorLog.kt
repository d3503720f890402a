/*
 * Returns a fixed log line for a call-info error when answering.
 */
package com.welsato.parent.module.rtc.core

/**
 * 接听时获取通话信息出错，记个日志
 *
 */
private object OnGetTokenErrorLog : () -> String {
    override fun invoke(): String {
        return "NewRtcManager answerCall#rtcCallInfoRxJava：" +
            " error"
    }
}
