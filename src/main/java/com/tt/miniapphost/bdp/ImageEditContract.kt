package com.tt.miniapphost.bdp

/**
 * The host-side services of the framework (the `com.tt.miniapphost` classes): set up once a
 * process.
 */
object ImageEditContract {
    @Volatile
    var isInited = false
        private set

    fun init() {
        isInited = true
    }
}
