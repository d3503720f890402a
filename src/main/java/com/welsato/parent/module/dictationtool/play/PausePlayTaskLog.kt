/*
 * Builds, on invocation, a pause log message from the player's live playing state and the packet's
 * pause flag.
 */
package com.welsato.parent.module.dictationtool.play

class PausePlayTaskLog(private val playTaskPacket: PlayTaskPacket) : () -> String {

    override fun invoke(): String {
        return "PlayTaskPacket pause PlayTask isPlay:${playTaskPacket.audioPlayManager.isPlaying()} isPressPause:${playTaskPacket.isPressPause}"
    }
}
