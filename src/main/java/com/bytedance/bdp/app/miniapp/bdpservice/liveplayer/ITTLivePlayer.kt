package com.bytedance.bdp.app.miniapp.bdpservice.liveplayer

import android.view.View

/**
 * A native live-stream player that the host's live-player SDK makes (BdpLivePlayerService).
 */
interface ITTLivePlayer {
    /** What the player draws into, laid over the page. */
    val view: View

    fun setSource(url: String)
    fun play()
    fun pause()
    fun stop()
    fun setMute(mute: Boolean)
    fun release()
}
