/*
 * Creates TTVideoEngine instances bound to PlayerContext.context. It remembers the last engine
 * type it was given, starting at 0, so the no-argument overload reuses it.
 */
package com.welsato.parent.module.play

import com.ss.ttvideoengine.TTVideoEngine

class EngineFactory {

    private var engineType = 0

    private fun getEngineType(): Int {
        return engineType
    }

    /**
     * 引擎创建配置
     */
    fun createEngine(): TTVideoEngine {
        return createEngine(getEngineType())
    }

    /**
     * 引擎创建配置
     */
    fun createEngine(engineType: Int): TTVideoEngine {
        this.engineType = engineType
        return TTVideoEngine(PlayerContext.context, engineType)
    }

}
