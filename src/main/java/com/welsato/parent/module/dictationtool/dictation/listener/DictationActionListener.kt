package com.welsato.parent.module.dictationtool.dictation.listener

/**
 * Callbacks for the play mode and spelling choices made in the dictation settings.
 */
interface DictationActionListener {
    fun onZhModeSelected()
    fun onShowSpellSelected()
    fun onEnModeSelected()
    fun onHideSpellSelected()
    fun onEnZhModeSelected()
}
