// Stands in for the game engine's app object (com.he's HeliumApp), which is not rebuilt: the
// game live service takes it only as the engine its activity runs; the game's screen recorder
// posts its start to the engine's thread (here the main thread) and names the engine by its
// native pointer (none here). Its frame monitor has nothing to report: no monitor data, no frame
// entered (the stuck detector reads them).
package com.he

import android.os.Handler
import android.os.Looper

class HeliumApp {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    val ptr: Long = 0L

    /** The time the engine last entered a frame (0: none). */
    @JvmField
    var enterFrameTimeMs: Long = 0L

    fun openMonitor() {}

    /** The frame monitor's figures as JSON ("drawcall"); none without an engine. */
    fun getMonitorData(): String? = null
}
