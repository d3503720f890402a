/*
 * Flushes all still-pending callbacks after the delay; they get cached scores if present, else a
 * TIME_OUT error.
 */
package com.teldalix.healthy

internal object TimeoutTask : Runnable {
    override fun run() {
        val map = HealthKit.pendingCallbacks.toMap()
        HealthKit.pendingCallbacks.clear()
        val error = createError(ErrorCode.TIME_OUT, "Waiting for settings timeout")
        HealthKit.notifyCallbacks(map, HealthKit.benchScores, error)
    }
}
