package com.welsato.parent.module.im.ui.helper

/**
 * Whether chat can be used: once the IM service has brought the IM client up.
 */
object ImAvailabilityHelper {
    @Volatile
    private var initialized = false

    fun init() {
        initialized = true
    }

    fun isAvailable(): Boolean = initialized
}
