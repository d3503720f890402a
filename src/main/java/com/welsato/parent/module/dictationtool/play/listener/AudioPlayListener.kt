package com.welsato.parent.module.dictationtool.play.listener

/**
 * What AudioPlayManager reports about the word being played; AudioPlayService registers itself.
 */
interface AudioPlayListener {

    fun onPrepare()

    fun onPrepared()

    fun onBufferStart()

    fun onBufferEnd()

    fun onStartPlay()

    fun onPlayPause()

    fun onPlayStop()

    fun onPlayError()

    fun onCompletion()

    /** Called with the engine's buffering percent. */
    fun onPositionChanged(position: Int)

    fun onError(errorMessage: String)
}
