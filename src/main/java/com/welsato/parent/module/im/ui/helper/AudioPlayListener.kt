package com.welsato.parent.module.im.ui.helper

import com.bytedance.im.core.model.Message

/**
 * Told when a voice message starts playing and when it ends; auto2Next asks to play the next
 * unplayed one.
 */
interface AudioPlayListener {
    fun trackAudioPlay(msg: Message?)

    fun trackAudioPlayEnd(msg: Message?, auto2Next: Boolean)
}
