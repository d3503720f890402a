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

    /** Whether the first screen recorded the launch, and whether that was within 200 ms of the start. */
    private var launchRecorded = false
    var isQuickLaunch: Boolean = false
        private set

    val instance: LaunchTimer get() = this

    fun recordStart(time: Long) { startTime = time }
    fun recordEnd(time: Long) { endTime = time }
    fun startTime(): Long = startTime
    fun launchStartTime(): Long = startTime
    fun getAppStartTimeInMs(): Long = startTime

    /** The application's onCreate has ended, so the launch can be measured. */
    fun isReady(): Boolean = endTime != 0L
    /** The launch is still being timed: cleared once the first screen has reported it. */
    fun isPending(): Boolean = isTiming
    fun markUsed(timing: Boolean) { isTiming = timing }

    /** Whether this launch is the app's first, as SpPreloadTask records it at start-up. */
    private var firstLaunch = false
    fun setFirstLaunch(first: Boolean) { firstLaunch = first }
    fun isFirstLaunch(): Boolean = firstLaunch

    fun isLaunchRecorded(): Boolean = launchRecorded
    fun recordLaunch(quick: Boolean) {
        launchRecorded = true
        isQuickLaunch = quick
    }
}
