package com.welsato.parent.module.dictationtool.play

/**
 * Intervals are in milliseconds; repeatCount is how many times each word is played.
 */
data class PlaySetting(
    val playWaitInterval: Long = 5000L,
    val repeatCount: Int = 1,
    val playInterval: Long = 2500L,
    val screenAlwaysOn: Boolean = true,
    val playMode: PlayMode = PlayMode.DEFAULT,
    val forceDefaultPlayMode: Boolean = false
) {
}
