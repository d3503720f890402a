/*
 * Supplies, when invoked, a fixed log message for packet start.
 */
package com.welsato.parent.module.dictationtool.play

object ExecuteStartLog : () -> String {
    override fun invoke(): String {
        return "PlayTaskPacket executePacketStart "
    }
}
