/*
 * Play task that plays nothing and only waits. start reports the task as started at once, then
 * reports it finished after the wait through MainHandler, keyed by the task. pause and stop cancel
 * that pending finish and keep only the unused part of the wait, so a later start resumes the
 * countdown.
 */
package com.welsato.parent.module.play.task

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.play.AudioPlayManager
import com.welsato.parent.module.play.MainHandler
import com.welsato.parent.module.play.callback.TaskCallback

class DelayedPlayTask(playWaitInterval: Long, playUrl: String = "") :
    PlayTask(playUrl) {
    private var startTime: Long = 0
    private var waitInterval: Long = 0

    /**
     * startTime is recorded before posting so that a later pause can measure the elapsed time.
     */
    override fun start(
        audioPlayManager: AudioPlayManager,
        taskCallback: TaskCallback
    ) {
        if (PatchProxy.proxy(arrayOf(audioPlayManager, taskCallback), this, changeQuickRedirect, false, 23607).isSupported) return
        startTime = System.currentTimeMillis()
        taskCallback.onTaskStart()
        MainHandler.postDelayed(this,waitInterval){
            if (PatchProxy.proxy(emptyArray(), this, null, false, 23604).isSupported) return@postDelayed
            taskCallback.onTaskFinish()
        }
    }

    /**
     * Example: a 3000 ms wait paused 1200 ms after start leaves waitInterval at 1800, and the next
     * start waits that long.
     */
    override fun pause(
        audioPlayManager: AudioPlayManager,
        taskCallback: TaskCallback
    ) {
        if (PatchProxy.proxy(arrayOf(audioPlayManager, taskCallback), this, changeQuickRedirect, false, 23606).isSupported) return
        reset()
        waitInterval = remainingWaitTime()
    }

    /**
     * Same steps as pause, so a stopped task that is started again also waits only the remainder.
     */
    override fun stop(
        audioPlayManager: AudioPlayManager,
        taskCallback: TaskCallback
    ) {
        if (PatchProxy.proxy(arrayOf(audioPlayManager, taskCallback), this, changeQuickRedirect, false, 23608).isSupported) return
        reset()
        waitInterval = remainingWaitTime()
    }

    private fun remainingWaitTime(): Long {
        val proxy = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 23605)
        return if (proxy.isSupported) {
            proxy.result as Long
        } else {
            // Time elapsed since the last start; a negative remainder, meaning the wait already
            // ran out, becomes 0.
            val overTime = System.currentTimeMillis() - startTime
            val remain = waitInterval - overTime
            if (remain < 0) {
                0
            } else {
                remain
            }
        }
    }

    /**
     * Cancels with this task as the key, the same key start passed to postDelayed.
     */
    override fun reset() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 23609).isSupported) return
        MainHandler.cancel(this)
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * Starting wait; pause and stop replace it with the time still remaining.
     */
    init {
        waitInterval = playWaitInterval
    }
}
