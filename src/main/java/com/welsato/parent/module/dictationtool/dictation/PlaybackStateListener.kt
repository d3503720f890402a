package com.welsato.parent.module.dictationtool.dictation

/**
 * Lets callers enable or select items by index and ask whether the answer is shown.
 */
interface PlaybackStateListener {

    fun setItemEnabled(index: Int, enabled: Boolean)

    fun setItemSelected(index: Int, selected: Boolean)

    fun isAnswerShown(): Boolean
}
