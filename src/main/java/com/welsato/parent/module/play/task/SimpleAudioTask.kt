/*
 * Play task whose start, pause and stop each forward to the matching AudioPlayManager call; the
 * base class keeps playUrl.
 */
package com.welsato.parent.module.play.task

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.play.AudioPlayManager
import com.welsato.parent.module.play.callback.TaskCallback

class SimpleAudioTask(playUrl: String) : PlayTask(playUrl) {


    /**
     * Does not call taskCallback here, unlike DelayedPlayTask, which reports start and finish
     * itself.
     */
    override fun start(
        audioPlayManager: AudioPlayManager,
        taskCallback: TaskCallback
    ) {
        // A supported PatchProxy result replaces this body, so audioPlayManager is never called.
        if (PatchProxy.proxy(arrayOf(audioPlayManager, taskCallback), this, changeQuickRedirect, false, 23602).isSupported) return
        audioPlayManager.play()
    }

    override fun pause(
        audioPlayManager: AudioPlayManager,
        taskCallback: TaskCallback
    ) {
        if (PatchProxy.proxy(arrayOf(audioPlayManager, taskCallback), this, changeQuickRedirect, false, 23601).isSupported) return
        audioPlayManager.pause()
    }

    override fun stop(
        audioPlayManager: AudioPlayManager,
        taskCallback: TaskCallback
    ) {
        if (PatchProxy.proxy(arrayOf(audioPlayManager, taskCallback), this, changeQuickRedirect, false, 23603).isSupported) return
        // Keeps no state of its own, so reset stays the base no-op.
        audioPlayManager.stop()
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
