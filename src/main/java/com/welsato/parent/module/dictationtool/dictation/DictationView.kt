package com.welsato.parent.module.dictationtool.dictation

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * View contract for dictation, with separate loading, error, empty and retry calls.
 */
interface DictationView : BaseParentView {
    fun showWordId(wordId: Long)
    fun onRinging()
    fun showSettingGuide()
    fun showError()
    fun showEmpty()
    fun onDictationRestarted()
}
