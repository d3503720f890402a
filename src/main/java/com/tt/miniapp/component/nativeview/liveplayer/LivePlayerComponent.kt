package com.tt.miniapp.component.nativeview.liveplayer

import android.view.View
import com.bytedance.bdp.app.miniapp.bdpservice.liveplayer.ITTLivePlayer
import com.tt.miniapp.component.nativeview.NativeComponentService

/**
 * The script's live player on a page: the host's player plays the stream that the script names.
 */
class LivePlayerComponent(private val player: ITTLivePlayer) : NativeComponentService.Component("live-player") {
    override val view: View
        get() = player.view

    /** Applies the options that the script gave: a new stream, muting, autoplay. */
    fun applyModel(model: LivePlayerModel) {
        model.src?.let { player.setSource(it) }
        player.setMute(model.muted)
        if (model.autoplay) player.play()
    }

    override fun onAction(type: String, data: Any?): Boolean {
        when (type) {
            "play" -> player.play()
            "pause" -> player.pause()
            "stop" -> player.stop()
            "mute" -> player.setMute(true)
            "unmute" -> player.setMute(false)
            else -> return false
        }
        return true
    }

    override fun onDestroy() = player.release()
}
