package com.tt.miniapp.component.nativeview.liveplayer

import android.content.Context
import android.view.View
import com.bytedance.bdp.app.miniapp.bdpservice.liveplayer.ITTLivePlayer
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.BaseNativeComponent
import com.tt.miniapp.component.nativeview.ComponentProperties
import com.tt.miniapp.view.webcore.WebCoreContainer
import com.tt.option.component.ComponentOptions

/**
 * The script's live player on a page: the host's player plays the stream that the script names.
 */
class LivePlayerComponent(appContext: MiniAppContext, private val player: ITTLivePlayer) : BaseNativeComponent(appContext) {
    init {
        componentName = "live-player"
    }

    override fun createNativeView(
        context: Context, container: WebCoreContainer, properties: ComponentProperties, options: ComponentOptions?
    ): View = player.view

    /** The handlers apply the script's parsed options through applyModel. */
    override fun updateNativeView(updateProperties: ComponentProperties, options: ComponentOptions?) = Unit

    /** Applies the options that the script gave: a new stream, muting, autoplay. */
    fun applyModel(model: LivePlayerModel) {
        model.src?.let { player.setSource(it) }
        player.setMute(model.muted)
        if (model.autoplay) player.play()
    }

    override fun onAction(action: String, params: ComponentProperties, options: ComponentOptions?): Boolean {
        when (action) {
            "play" -> player.play()
            "pause" -> player.pause()
            "stop" -> player.stop()
            "mute" -> player.setMute(true)
            "unmute" -> player.setMute(false)
            else -> return false
        }
        return true
    }

    override fun onDestroyNative(options: ComponentOptions?) = player.release()
}
