/*
 * Process-wide settings that are read and written across threads. Every var is volatile so readers
 * see the latest write, and each public setter is synchronized so writes happen one at a time. The
 * debugMode setter logs only when the value actually changes.
 */
package com.welsato.android.quality.core.base

import com.welsato.android.quality.core.api.CustomParamsCallback
import com.welsato.android.quality.core.api.Logger2
import com.welsato.android.quality.core.event.EventSink
import java.util.concurrent.ConcurrentHashMap

object GlobalConfig2 {

    @Volatile
    var logger: Logger2? = null
        private set

    @Volatile
    var paramsCallback: CustomParamsCallback?=null
        @Synchronized set

    @Volatile
    var debugMode = false
        @Synchronized set(newValue){
            if(field!=newValue){
                QualityLogger.info("[GlobalConfigAgent] debug mode change: $field -> $newValue")
            }
            field=newValue
        }

    @Volatile
    var reporter: EventSink?=null
        @Synchronized set

    val globalParams = ConcurrentHashMap<String,Any>()

    @Volatile
    var enabled=true
        @Synchronized set
}
