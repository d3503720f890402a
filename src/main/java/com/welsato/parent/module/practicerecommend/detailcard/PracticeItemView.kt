/*
 * Receives the outcome of a mark request, with the refresh flag passed through.
 */
package com.welsato.parent.module.practicerecommend.detailcard

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface PracticeItemView : BaseParentView {

    fun showMarkResult(isDontKnow: Boolean, refresh: Boolean)

}
