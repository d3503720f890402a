/*
 * Forwards the video player plugin's init call to VideoDataLoader.init; FlutterModule registers
 * this object with EhVideoPlayerPlugin.
 */
package com.welsato.parent.module.flutter

import com.renvenia.eh_video_player.PluginInitializer
import com.welsato.module.legendvideo.a.VideoDataLoader

object VideoPlayerInitializer : PluginInitializer {
    override fun init() {
        VideoDataLoader.init()
    }
}
