/*
 * Supplies the fixed log text for replaying audio as a () -> String.
 */
package com.welsato.parent.module.dictationtool.play

/**
 * 重复播放提示文言
 */
internal object ExecuteReplayMessage : Function0<String> {
    override fun invoke(): String {
        return "AudioPlayService executeReplay "
    }
}
