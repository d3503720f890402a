/*
 * Base for one step in a play sequence, started, paused and stopped against an AudioPlayManager
 * with a TaskCallback.
 */
package com.welsato.parent.module.play.task

import com.welsato.parent.module.play.AudioPlayManager
import com.welsato.parent.module.play.callback.TaskCallback

/**
 * @param playUrl 播放的音视频地址，延时任务时可以为空
 */
abstract class PlayTask(val playUrl: String) {


    /**
     * Does nothing by default; DelayedPlayTask overrides it to cancel its pending finish.
     */
    open fun reset() {
    }

    abstract fun start(
        audioPlayManager: AudioPlayManager,
        taskCallback: TaskCallback
    )

    abstract  fun pause(
        audioPlayManager: AudioPlayManager,
        taskCallback: TaskCallback
    )

    abstract fun stop(
        audioPlayManager: AudioPlayManager,
        taskCallback: TaskCallback
    )

}
