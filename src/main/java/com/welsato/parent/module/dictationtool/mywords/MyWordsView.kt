/*
 * Lists the screen callbacks that MyWordsPresenter calls: list and retry-state updates for scans,
 * success and error notices for removal and clear-all, and whether new items start selectable.
 */
package com.welsato.parent.module.dictationtool.mywords

import com.welsato.h.dictation.proto.PB_Dictation
import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface MyWordsView : BaseParentView {

    fun showRetryState(isRefresh: Boolean)

    fun showWords(isRefresh: Boolean, scanNewWordResp: PB_Dictation.ScanNewWordResp, list: List<MyWordItem>)

    fun onDeleteAllSuccess()

    fun onDeleteAllError()

    fun onRemoveSuccess()

    fun onRemoveError()

    fun isSelectable(): Boolean
}
