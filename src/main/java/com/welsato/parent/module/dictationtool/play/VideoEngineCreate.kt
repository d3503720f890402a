/*
 * Builds TTVideoEngine instances on the application context and remembers the last player type
 * passed, so the no-argument overload reuses it; before any typed call, that type is 0.
 */
package com.welsato.parent.module.dictationtool.play

import com.welsato.common.base.NCAppContext
import com.ss.ttvideoengine.TTVideoEngine
import kotlin.annotation.AnnotationRetention

class VideoEngineCreate {
    //引擎实例化代码
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayerType

    @PlayerType
    private var playerType = 0

    private fun getPlayerType(): Int {
        return playerType
    }

    fun createEngine(): TTVideoEngine {
        return createEngine(getPlayerType())
    }

    fun createEngine(@PlayerType playerType: Int): TTVideoEngine {

        // Stored before building the engine so that a later createEngine() call repeats this type.
        this.playerType = playerType
        return TTVideoEngine(NCAppContext.getAppContext(), playerType)
    }

}
