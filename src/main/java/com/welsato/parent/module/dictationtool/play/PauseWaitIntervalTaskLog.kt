/*
 * Builds, on invocation, a pause log message for the waiting step, with remaining time and the
 * packet's pause flag read at that moment.
 */
package com.welsato.parent.module.dictationtool.play

class PauseWaitIntervalTaskLog(
    private val leaveTime: Long,
    private val playTaskPacket: PlayTaskPacket
) :
    () -> String {
    override fun invoke(): String {
        return "PlayTaskPacket pause PlayWaitIntervalTask leaveTime:$leaveTime isPressPause:${playTaskPacket.isPressPause}"
    }
}
