package com.welsato.parent.module.dictationtool.dictation.listener

/**
 * Callbacks for word and playback start and end events, plus audio readiness.
 */
interface DictationActionListener {
    fun onWordStart()
    fun onPlayStart2()
    fun onAudioReady()
    fun onPlayEnd()
    fun onWordEnd()
}
