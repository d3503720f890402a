package com.welsato.parent.module.play.callback

/**
 * What the audio player core (AudioPlayManager) reports about the one source it plays.
 */
interface AudioPlayListener {
    fun onPrepare()

    fun onPrepared()

    fun onBufferStart()

    fun onBufferEnd()

    fun onProgress(progress: Int)

    fun onStartPlaying()

    fun onPlayPause()

    fun onPlayStop()

    fun onPlayError()

    fun onCompletion()

    fun onError(errorMessage: String)
}
