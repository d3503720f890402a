package com.bytedance.bdp.appbase.service.protocol.media

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpBackgroundAudioState

/** The one background audio player of the mini-app. */
abstract class BackgroundAudioService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    companion object {
        const val COMMAND_PLAY = 1
        const val COMMAND_PAUSE = 2
        const val COMMAND_STOP = 3
        const val COMMAND_SEEK = 4

        const val CAUSE_INTERNAL_ERROR = 1
        const val CAUSE_UNKNOWN_COMMAND = 2
    }

    interface ResultCallback<in T> {
        fun onSucceed(result: T)

        fun onFailed(cause: Int, extraMsg: String)
    }

    interface ResultLessCallback {
        fun onSucceed()

        fun onFailed(cause: Int, extraMsg: String)
    }

    /** Prepares the player; the result is its id. */
    abstract fun obtainManager(callback: ResultCallback<Int>)

    /** The player's state, null when it cannot be had. */
    abstract val backgroundAudioState: BdpBackgroundAudioState?

    abstract fun setBackgroundAudioState(params: String, callback: ResultLessCallback)

    abstract fun operateBackgroundAudio(command: Int, callback: ResultLessCallback, vararg args: Any?)
}
