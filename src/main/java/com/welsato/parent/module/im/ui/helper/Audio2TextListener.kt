package com.welsato.parent.module.im.ui.helper

/**
 * Told how the text of a voice message came back: the result for the message and audio url, or
 * the failure. The message rows read the same as onAudio2TextSuccess and onAudio2TextError.
 */
interface Audio2TextListener {
    fun onDownloadSuccess(msgId: Long, url: String, result: String) {}

    fun onDownloadFailure(msgId: Long, url: String, e: Throwable) {}

    fun onAudio2TextSuccess(msgId: Long, url: String, result: String) {}

    fun onAudio2TextError(msgId: Long, url: String, error: Throwable) {}
}
