/*
 * Fixed log text for releasing an incoming call whose room is empty.
 */
package com.welsato.parent.module.rtc.core

/**
 * 房间为空而释放时的日志
 *
 */
private object OnReceivedCallSuccessReleaseEmptyLog : () -> String {
    override fun invoke(): String {
        return "NewRtcManager receivedCall#rtcCallInfoRxJava：" +
            " room is empty then release"
    }
}
