package com.welsato.parent.module.basebiz.init

import android.os.Handler
import android.os.Looper

/**
 * Work that a page queues on the main thread while it waits for the user's consent; [clear] drops
 * what has not run yet.
 */
class DeepLinkRouter private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun clear() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        @JvmStatic
        val instance: DeepLinkRouter by lazy { DeepLinkRouter() }
    }
}
