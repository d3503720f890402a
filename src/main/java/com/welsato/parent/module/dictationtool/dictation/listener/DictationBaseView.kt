package com.welsato.parent.module.dictationtool.dictation.listener

/**
 * Calls the dictation dialogs make when they open, save the settings or end the restart alert.
 */
interface DictationBaseView {
    fun onSettingsSaved(playOrderChanged: Boolean)

    fun onDialogOpened(dialogType: String)

    fun onRestartCancelled()

    fun onReplay()
}
