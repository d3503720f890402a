package com.tt.miniapp.entity

/**
 * Marks the mini-app entities' set-up as done in this process.
 */
object MiniAppEntityHelper {
    @Volatile
    var isInited = false
        private set

    fun init() {
        isInited = true
    }
}
