/*
 * Callbacks that DictationPresenter uses to report the add-to-wordbook result to the card.
 */
package com.welsato.parent.module.dictationtool.dictation

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface DictationView2 : BaseParentView{

    fun onAddWordSuccess()

    fun showMessage(msg:String)
}
