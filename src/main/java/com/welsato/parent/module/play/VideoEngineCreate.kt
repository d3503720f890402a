/*
 * Creates TTVideoEngine instances on PlayerContext.context and remembers the last engine type, so
 * the no-argument overload reuses it.
 */
package com.welsato.parent.module.play

import com.ss.ttvideoengine.TTVideoEngine
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class VideoEngineCreate {

    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayerType

    /**
     * Stays 0 until the typed overload sets it.
     */
    private var playerType: Int = 0

    fun createEngine() = createEngine(playerType)

    fun createEngine(@PlayerType engineType: Int): TTVideoEngine {
        this.playerType = engineType
        return TTVideoEngine(PlayerContext.context, engineType)
    }
}
