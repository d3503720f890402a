package com.bytedance.bdp.appbase.service.protocol.media

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import org.json.JSONArray

/**
 * The mini-app's audio players, one per audio id. Failures come with a CAUSE_ value or the raw
 * codes 3 (no such audio), 4 (the operation did not succeed) and 5 (the source is not valid).
 */
abstract class AudioService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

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

    /** How a mix of audio tracks into a video goes: its progress, then the new video or a failure. */
    interface MediaEditListener {
        fun onFail(msg: String)

        fun onSuccess(videoPath: String, duration: Long)

        fun onProgress(progress: Int)
    }

    /** An answer given at once: success with its result, or failure with its code. */
    class SyncResult(@JvmField val success: Boolean, @JvmField val errCode: Int, @JvmField val result: Any?)

    /**
     * Mixes the audio tracks (audioParams) into the video; answers at once with what is wrong with
     * the request, or null or empty when it goes ahead and the listener hears how it goes.
     */
    abstract fun addAudioTrack(videoPath: String, audioParams: JSONArray, listener: MediaEditListener): String?

    abstract fun createAudioInstance(callback: ResultCallback<Int>)

    abstract fun destroyAudioInstance(audioId: Int?, callback: ResultLessCallback)

    /** The player's state (a BdpAudioState) on success. */
    abstract fun getAudioState(audioId: Int?): SyncResult

    /** params: the API's JSON parameters, with the audioId and the fields to set. */
    abstract fun setAudioState(params: String, callback: ResultLessCallback)

    abstract fun operateAudio(audioId: Int?, command: Int, callback: ResultLessCallback, vararg args: Any?)
}
