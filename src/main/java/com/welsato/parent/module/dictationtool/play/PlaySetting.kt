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
    /** The default url is played whenever the default play mode is forced (every mode but spell). */
    fun canPlayDefaultUrl(): Boolean = forceDefaultPlayMode
}
