package com.bytedance.em.lib.answer.keyboard.keyboard.touch

/** Runs the pointer trackers' long-press timers; the tracker's openPopup runs when one fires. */
interface TimerProxy {
    fun scheduleLongPress(tracker: PointerTracker, delay: Int)
    fun cancelLongPress(tracker: PointerTracker)
    fun cancelAllLongPresses()
    fun finishLongPress(tracker: PointerTracker)
}
