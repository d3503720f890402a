package com.welsato.parent.module.basebiz.init

object LaunchTimer {
    // Only the first recorded value is kept.
    var startTime: Long = 0
        set(value) {
            if (field == 0L) {
                field = value
            }
        }

    /**
     * As with startTime, zero means unset, and only the first nonzero write is kept.
     */
    var endTime: Long = 0
        set(value) {
            if (field == 0L) {
                field = value
            }
        }

    var isTiming: Boolean = true
    var isPaused: Boolean = false
    var isStopped: Boolean = false
}
