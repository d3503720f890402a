/*
 * Playback commands over a list of play packets, plus position and playing-state queries and a
 * listener that receives playback callbacks.
 */
package com.welsato.parent.module.play.control

import com.welsato.parent.module.play.PlayPacket
import com.welsato.parent.module.play.callback.PlayerListener

interface PlayControl {
    fun setDictationPlayListener(playerListener: PlayerListener?)
    /**
     * listPosition defaults to 0, the first packet of the list.
     */
    fun setPlayPackageList(playPacketList: List<PlayPacket>, listPosition: Int = 0 )
    fun play();
    fun pause();
    fun resume();
    fun stop();
    fun next();
    fun previous();
    fun replay();
    fun clear();
    fun reset();
    fun getPlayPosition(): Int

    fun setPlayPosition(position: Int)

    fun isPlaying(): Boolean
}
