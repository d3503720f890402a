// Stands in for the game engine's app object (com.he's HeliumApp), which is not rebuilt: the
// game live service takes it only as the engine its activity runs; the game's screen recorder
// posts its start to the engine's thread (here the main thread) and names the engine by its
// native pointer (none here).
package com.he

import android.os.Handler
import android.os.Looper

class HeliumApp {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmField
    val ptr: Long = 0L
}
