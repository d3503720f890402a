/*
 * Builds a log line naming the call result type of a call status.
 */
package com.welsato.parent.module.rtc.core

import com.welsato.common.homework.model.ws.rtc.VideoCallStatus
import com.welsato.h.model_rtc.proto.Model_Rtc

/**
 * 解析结束类型时，记个日志
 *
 */
private class ParseTerminateTypeLog(private val status: VideoCallStatus) : () -> String {
    override fun invoke(): String {
        // The raw resultType is looked up in Model_Rtc.RtcCallResult before it is printed.
        return "parseTerminateType resultType=" +
            "${Model_Rtc.RtcCallResult.findByValue(status.resultType)}"
    }
}
