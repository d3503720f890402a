/*
 * Supplies the fixed log text for registering the audio play listener as a () -> String.
 */
package com.welsato.parent.module.dictationtool.play

/**
 * 注册音频播放监听
 */
internal object RegisterAudioPlayListenerMessage : Function0<String> {
    override fun invoke(): String {
        return "AudioPlayService registerAudioPlayListener "
    }
}
