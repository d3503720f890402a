/*
 * Creates a new TTVideoEngine for each player request, ignoring videoID. It sets two integer
 * options by number and the SuperHigh resolution that preloads also use.
 */
package com.welsato.parent.module.flutter

import android.content.Context
import com.renvenia.eh_video_player.PlayerFactory
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine

object VideoEngineFactory : PlayerFactory {
    override fun createEngine(context: Context?, videoID: String?): TTVideoEngine {
        val engine = TTVideoEngine(context, 0)
        engine.setIntOption(160, 1)
        engine.setIntOption(329, 1)
        engine.configResolution(Resolution.SuperHigh)
        return engine
    }
}
