package com.welsato.parent.module.im.ui.helper

/**
 * Told how the text of a voice message came back: the result for the message and audio url, or
 * the failure.
 */
interface Audio2TextListener {
    fun onDownloadSuccess(msgId: Long, url: String, result: String)

    fun onDownloadFailure(msgId: Long, url: String, e: Throwable)
}
