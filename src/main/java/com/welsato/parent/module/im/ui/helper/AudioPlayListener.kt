package com.welsato.parent.module.im.ui.helper

import com.bytedance.im.core.model.Message

/**
 * Told when a voice message starts playing and when it ends; auto2Next asks to play the next
 * unplayed one. The message rows follow the same events as shouldShowName (it plays) and onPlayStop
 * (it stopped; error when it could not play).
 */
interface AudioPlayListener {
    fun trackAudioPlay(msg: Message?) {}

    fun trackAudioPlayEnd(msg: Message?, auto2Next: Boolean) {}

    fun shouldShowName(message: Message?) {}

    fun onPlayStop(message: Message?, error: Boolean) {}
}
