package com.welsato.parent.module.im.ui.helper

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the text of voice messages to the pages that listen for it. The speech recognition engine
 * that turns a voice message into text is not part of this app and is not here, so a request
 * fails with AsrException, which the rows show as no text.
 */
object Audio2TextManager {
    private val listeners = CopyOnWriteArrayList<Audio2TextListener>()

    fun addListener(listener: Audio2TextListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Audio2TextListener) {
        listeners.remove(listener)
    }

    fun notifySuccess(msgId: Long, url: String, result: String) {
        listeners.forEach {
            it.onDownloadSuccess(msgId, url, result)
            it.onAudio2TextSuccess(msgId, url, result)
        }
    }

    fun notifyFailure(msgId: Long, url: String, e: Throwable) {
        listeners.forEach {
            it.onDownloadFailure(msgId, url, e)
            it.onAudio2TextError(msgId, url, e)
        }
    }

    fun requestAudio2Text(msgId: Long, url: String?) {
        notifyFailure(msgId, url.orEmpty(), AsrException())
    }
}
