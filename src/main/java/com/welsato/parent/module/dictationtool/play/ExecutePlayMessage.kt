/*
 * Supplies the fixed log text for executing playback as a () -> String.
 */
package com.welsato.parent.module.dictationtool.play

/**
 * 播放提示
 */
internal object ExecutePlayMessage : Function0<String> {
    override fun invoke(): String {
        return "AudioPlayService executePlay "
    }
}
