package com.tt.miniapp.event.helper

/**
 * The mini-app events' common part: when the framework started in the host.
 */
object MiniAppEventHelper {
    @Volatile
    var sdkInitTime = 0L
        private set

    fun init() {
        if (sdkInitTime == 0L) {
            sdkInitTime = System.currentTimeMillis()
        }
    }
}
