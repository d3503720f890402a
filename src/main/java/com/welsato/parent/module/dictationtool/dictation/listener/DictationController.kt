package com.welsato.parent.module.dictationtool.dictation.listener

/**
 * Screen actions called from the feedback, countdown, exit and setting-guide dialogs.
 */
interface DictationController: DictationBaseView {

    fun submitWordFeedback(errorCode: Int, content: String): Boolean

    fun reportSettingGuideClick(isAutoPlay: Boolean)

    fun reportWordError(errorCode: Int)

    fun onDialogDismissed()

    fun saveAndExit()

    fun startCountDown()

    fun openFeedbackPage()

    fun reportFeedbackAlert(isShow: Boolean, isIgnore: Boolean)
}
