/*
 * Builds, on invocation, a pause log message with the remaining time and the packet's pause flag
 * as read then.
 */
package com.welsato.parent.module.dictationtool.play

class PauseIntervalTaskLog(private val leaveTime: Long, private val playTaskPacket: PlayTaskPacket) :
    () -> String {
    override fun invoke(): String {
        return "PlayTaskPacket pause PlayIntervalTask leaveTime:$leaveTime isPressPause:${playTaskPacket.isPressPause}"
    }
}
