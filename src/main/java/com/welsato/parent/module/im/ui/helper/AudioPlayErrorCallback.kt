package com.welsato.parent.module.im.ui.helper

/**
 * Told when a voice message could not be fetched or played.
 */
interface AudioPlayErrorCallback {
    fun onAudioPlayFailed(messageUUID: String, e: Exception)
}
