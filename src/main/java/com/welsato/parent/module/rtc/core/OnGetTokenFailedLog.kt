/*
 * Formats a log line carrying the error code of a failed token fetch.
 */
package com.welsato.parent.module.rtc.core

/**
 * 获取token失败，记个日志
 *
 */
private class OnGetTokenFailedLog(private val errorCode: Int) : () -> String {

    override fun invoke(): String {
        return "NewRtcManager answerCall#rtcGetTokenRxJava：" +
            " error code=$errorCode"
    }
}
