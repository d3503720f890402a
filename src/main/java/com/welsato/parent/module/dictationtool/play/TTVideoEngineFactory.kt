/*
 * Creates TTVideoEngine instances on the application context and remembers the last engine type
 * requested. The no-argument call reuses that type, or type 0 before any typed call.
 */
package com.welsato.parent.module.dictationtool.play

import com.welsato.common.base.NCAppContext
import com.ss.ttvideoengine.TTVideoEngine

class TTVideoEngineFactory {

    private var engineType: Int = 0

    /**
     * 使用上次的引擎类型创建播放引擎
     */
    fun createEngine(): TTVideoEngine {
        return createEngine(engineType)
    }

    fun createEngine(engineType: Int): TTVideoEngine {
        this.engineType = engineType
        return TTVideoEngine(
            NCAppContext.getAppContext(),
            engineType
        )
    }

}
