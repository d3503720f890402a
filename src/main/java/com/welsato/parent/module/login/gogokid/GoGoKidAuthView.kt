/*
 * Screen callbacks the presenter drives: the bus-relayed auth result and three bind outcomes.
 */
package com.welsato.parent.module.login.gogokid

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface GoGoKidAuthView : BaseParentView {
    fun showAuthResult(result: GoGoKidAuthResult)
    fun showBindSuccess()
    fun showBindFailure()
    fun showBindCancel()
}
