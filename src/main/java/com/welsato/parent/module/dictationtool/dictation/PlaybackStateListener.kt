package com.welsato.parent.module.dictationtool.dictation

/**
 * Lets word pages mark a word as added to the word book, report the add, and ask whether the
 * answer is shown.
 */
interface PlaybackStateListener {

    fun markWordAdded(index: Int, added: Boolean)

    fun onWordAddSucceeded(index: Int, added: Boolean)

    fun isAnswerShown(): Boolean
}
