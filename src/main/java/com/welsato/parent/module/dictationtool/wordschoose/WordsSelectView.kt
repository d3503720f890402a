/*
 * Screen contract for word selection: it pages unit items, shows a ready-built item list, and
 * receives the words of a sent listen job, which may be null.
 */
package com.welsato.parent.module.dictationtool.wordschoose

import com.welsato.parent.module.basebiz.base.activity.pager.PagingView
import com.welsato.parent.module.dictationtool.dictation.WordWrap
import com.welsato.parent.module.dictationtool.unitchoose.UnitItem

interface WordsSelectView : PagingView<UnitItem> {

    fun showUnits(units: List<UnitItem>)

    fun showSelectedWords(words: List<WordWrap>?)

}
