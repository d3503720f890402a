/*
 * Extends PagingView over UnitItem rows with six further calls for showing a page, reporting a
 * save failure or success, signalling knowledge-tree readiness, and next and back navigation.
 */
package com.welsato.parent.module.dictationtool.unitchoose

import com.welsato.parent.module.basebiz.base.activity.pager.PagingView

interface UnitChooseView : PagingView<UnitItem> {
    fun showPage(page: Int)

    fun showSaveFailed()

    fun onUserStatusSaved()

    fun onKnowledgeTreeReady()

    fun onNextClicked()

    fun onBackClicked()
}
