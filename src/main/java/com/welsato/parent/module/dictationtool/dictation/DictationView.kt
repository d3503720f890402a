package com.welsato.parent.module.dictationtool.dictation

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * View contract for dictation: countdown, loaded words, restart, ringing and setting guide.
 */
interface DictationView : BaseParentView {
    fun showCountDownNumber(count: Long)
    fun onRinging()
    fun showSettingGuide()
    fun beginDictation()
    fun showWords()
    fun onDictationRestarted()
}
