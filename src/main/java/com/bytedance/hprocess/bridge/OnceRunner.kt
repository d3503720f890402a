/*
 * Runs an action at most once until reset: the started flag is claimed under the lock, then the
 * action runs outside it.
 */
package com.bytedance.hprocess.bridge

internal class OnceRunner {
    private lateinit var action: Runnable
    private var started = false

    fun runOnce() {
        synchronized(this) {
            if (started) {
                return
            } else {
                started = true
            }
        }
        action.run()
    }

    fun reset() {
        synchronized(this) {
            started = false
        }
    }
}
