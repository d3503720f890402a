/*
 * Supplies, when invoked, a fixed log message for pausing without a current task.
 */
package com.welsato.parent.module.dictationtool.play

object PauseNullTaskLog : () -> String {
    override fun invoke(): String {
        return "PlayTaskPacket pause currentTask is null"
    }
}
